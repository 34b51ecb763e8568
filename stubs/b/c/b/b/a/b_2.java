// Stand-in for the ads SDK's ad listener (short name), not the real library.
package b.c.b.b.a;

// Project listeners extend it and write a.… and b.… package names, so it has no field or nested type named a or b.
public abstract class b_2 {
    // The ad was closed.
    public void a() {
    }
}

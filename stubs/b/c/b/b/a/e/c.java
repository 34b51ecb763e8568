// Stand-in for the ads SDK's initialisation listener (short name), not the real library.
package b.c.b.b.a.e;

// Project classes implement it, so it has no field or nested type named a or b.
public interface c {
    // The SDK is ready.
    void a(b_2 status);
}

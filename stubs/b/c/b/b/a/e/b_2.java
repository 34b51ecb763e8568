// Stand-in for the ads SDK's initialisation status (short name), not the real library.
package b.c.b.b.a.e;

public class b_2 {
}

// Stand-in for the sign-in SDK's switch map of implementation modes (short name), not the real library.
package b.c.b.b.b.a.a;

public class g {
    // Mode 1..3 at index mode - 1: 1 fallback, 2 standard, 3 none.
    public static final int[] a = {1, 2, 3};
}

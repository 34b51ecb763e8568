// Stand-in for the ads SDK's client provider (short name), not the real library.
package b.c.b.b.h.a;

public class Gba {
    // The provider.
    public static final Gba a = new Gba();
    // The client factory; the stand-in's has nothing to set up.
    public final Object c = new Object();
}

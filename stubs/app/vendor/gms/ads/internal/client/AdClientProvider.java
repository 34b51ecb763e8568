// Stand-in for the ads SDK's client provider (readable name), not the real library.
package app.vendor.gms.ads.internal.client;

import b.c.b.b.h.a.Gba;

public class AdClientProvider {
    public static final AdClientProvider instance = new AdClientProvider();
    // The client factory, the same as Gba.a.c.
    public final Object factory = Gba.a.c;
}

// Stand-in for the ads SDK's native-ad listener wrapper (readable name), not the real library.
package app.vendor.gms.ads.internal.client;

import b.c.b.b.a.b.j;
import b.c.b.b.h.a.mb;

// The same wrapper as mb. It takes a j.b_2, so both an OnUnifiedNativeAdLoadedListener and a
// short-name listener (ConsentInfoHandler passes one) fit.
public class NativeAdListenerWrapper extends mb {
    public NativeAdListenerWrapper(j.b_2 listener) {
        super(listener);
    }
}

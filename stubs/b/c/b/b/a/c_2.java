// Stand-in for the ads SDK's native-ad loader (short name), not the real library.
package b.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vendor.gms.ads.api.formats.UnifiedNativeAd;
import b.c.b.b.a.b.j;
import b.c.b.b.h.a.Mba;

public class c_2 {
    public final Context context;
    public final Mba loader;

    public c_2(Context context, Mba loader) {
        this.context = context;
        this.loader = loader;
    }

    // Loads one native ad (j, also named UnifiedNativeAd); like the network, it answers later.
    public void a(d_2 request) {
        j.b_2 listener = loader.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new UnifiedNativeAd(request)));
        }
    }
}

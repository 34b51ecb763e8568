// Stand-in for the ads SDK's native-ad loader (readable name), not the real library.
package app.vendor.gms.ads.api;

import android.content.Context;

import b.c.b.b.a.c_2;
import b.c.b.b.h.a.Mba;

// The same loader as c_2.
public class AdLoader extends c_2 {
    public AdLoader(Context context, Mba loader) {
        super(context, loader);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}

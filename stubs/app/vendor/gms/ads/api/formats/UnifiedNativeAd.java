// Stand-in for the ads SDK's native ad (readable name), not the real library.
package app.vendor.gms.ads.api.formats;

import b.c.b.b.a.b.j;
import b.c.b.b.a.d_2;

// The same ad as j.
public class UnifiedNativeAd extends j {
    public UnifiedNativeAd(d_2 request) {
        super(request);
    }

    // The listener j.b_2 under its readable name; the loader's a(j) reaches onUnifiedNativeAdLoaded.
    public interface OnUnifiedNativeAdLoadedListener extends j.b_2 {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        @Override
        default void a(j ad) {
            onUnifiedNativeAdLoaded(ad instanceof UnifiedNativeAd ? (UnifiedNativeAd) ad : new UnifiedNativeAd(ad.request));
        }
    }
}

// Stand-in for the ads SDK's ad request (readable name), not the real library.
package app.vendor.gms.ads.api;

import android.os.Bundle;

import b.c.b.b.a.d_2;

// The same request as d_2.
public class AdRequest extends d_2 {
    public AdRequest(Bundle extras) {
        super(extras);
    }

    public static class Builder extends d_2.a_2 {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            a(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}

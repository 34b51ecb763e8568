// Stand-in for outlined helper calls (readable names), not a real library.
package app.common.code.outline;

import android.content.Context;

import app.vendor.gms.ads.internal.client.AdLoaderBuilderClient;

public class Outlined {
    // A native-ad loader builder for the ad unit, from the client factory (as b.a.a.a.a_2.a).
    public static AdLoaderBuilderClient newAdLoaderBuilder(Object factory, Context context, String adUnitId) {
        return new AdLoaderBuilderClient(adUnitId);
    }
}

// Stand-in for the ads SDK's loader-builder helper (short name), not the real library.
package b.a.a.a;

import android.content.Context;

import b.c.b.b.h.a.Nba;

public class a_2 {
    // A native-ad loader builder for the ad unit, from the client factory.
    public static Nba a(Object factory, Context context, String adUnitId) {
        return new Nba(adUnitId);
    }
}

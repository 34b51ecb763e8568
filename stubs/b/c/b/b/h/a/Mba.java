// Stand-in for the ads SDK's built native-ad loader (short name), not the real library.
package b.c.b.b.h.a;

import b.c.b.b.a.b.j;

public class Mba {
    public final String adUnitId;
    // Hears of each loaded ad, or null.
    public final j.b_2 listener;

    public Mba(String adUnitId, j.b_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
}

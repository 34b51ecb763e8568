/*
 * Both the constructor and the one callback have empty bodies, so the activity is not kept and a
 * call does nothing.
 */
package app.makeup.ads;

import b.c.b.b.a.e.c;

import com.tallerel.makeup.AdjustLegActivity;

public class AdjustLegAdEventListener implements c {

    public AdjustLegAdEventListener(AdjustLegActivity activity) {

    }

    @Override
    public void a(b.c.b.b.a.e.b_2 ad) {}
}

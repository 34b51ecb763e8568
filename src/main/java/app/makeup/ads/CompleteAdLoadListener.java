/*
 * The constructor drops its Complete argument and the callback body is empty, so calls have no
 * effect.
 */
package app.makeup.ads;

import b.c.b.b.a.e.c;

import com.tallerel.makeup.Complete;

public class CompleteAdLoadListener implements c {

    public CompleteAdLoadListener(Complete activity) {

    }

    @Override
    public void a(b.c.b.b.a.e.b_2 ad) {
    }
}

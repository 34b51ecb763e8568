/*
 * Reacts to consent form events for WelcomeActivity and, once the form closes, starts a native ad
 * load whose ad goes to a style listener that shows it in the activity's template view. A
 * PERSONALIZED status pairs FormNativeAdStyleA with a plain request. Every other status pairs
 * FormNativeAdStyleB with a request whose AdMob extras carry npa=1. The no-argument a() forwards
 * to activity.consentForm.b(), so that field must be set before the form calls it. The remaining
 * callbacks do nothing.
 */
package app.welcome.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.b.a.c_2;
import b.c.b.b.a.d_2;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.welcome.WelcomeActivity;

public class ConsentFormCallback extends ConsentFormListener {
    /**
     * The activity shared with the style listeners, which reach its views through this field.
     */
    public final WelcomeActivity activity;

    public ConsentFormCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.consentForm.b();
    }

    @Override
    public void b() {
    }

    /**
     * consentStatus must be non-null, since equals is called on it before either branch runs.
     */
    @Override
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Consent form was closed.

        // Personalized ads.
        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            c_2 adLoader = null;
            a.b.a.C.b(WelcomeActivity.getAppContext(activity), "ca-app-pub-0000000000000000~0000000000");
            Context context = WelcomeActivity.getAppContext(activity);
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c,context, "ca-app-pub-0000000000000000/0000000001");
            // Each branch creates its own style listener and passes it this callback, so the
            // listener can reach the activity when the ad arrives.
            FormNativeAdStyleA formNativeAdStyleA = new FormNativeAdStyleA(this);
            try {
                loaderBuilder.a(new mb(formNativeAdStyleA));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }
            try {
                // A RemoteException leaves adLoader null, so the load call below is skipped.
                adLoader = new c_2(context, loaderBuilder.da());
            } catch (RemoteException e) {
                a.b.a.C.c("Failed to build AdLoader.", e);
            }
            if (adLoader != null) adLoader.a(new d_2.a_2().a());
            return;
        }

        // Any other status: non-personalized ads.
        c_2 adLoader = null;
        // The npa extra is attached through AdMobAdapter, the convention the AdMob adapter reads
        // to serve non-personalized ads.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        d_2 request = new d_2.a_2()
                .a(AdMobAdapter.class, extras)
                .a();
        a.b.a.C.b(WelcomeActivity.getAppContext(activity), "ca-app-pub-0000000000000000~0000000000");
        Context context = WelcomeActivity.getAppContext(activity);
        a.b.a.C.b((Object) context, (Object) "context cannot be null");
        Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c,context, "ca-app-pub-0000000000000000/0000000001");
        FormNativeAdStyleB formNativeAdStyleB = new FormNativeAdStyleB(this);
        try {
            loaderBuilder.a(new mb(formNativeAdStyleB));
        } catch (RemoteException e) {
            a.b.a.C.d("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new c_2(context, loaderBuilder.da());
        } catch (RemoteException e) {
            a.b.a.C.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(request);
    }

    @Override
    public void a(String errorDescription) {
        // Consent form error.
    }
}

/*
 * Handles the result of a consent status update for WelcomeActivity. PERSONALIZED starts a native
 * ad load with a plain request and WhiteNativeAdStyleA. NON_PERSONALIZED starts the same load with
 * npa=1 extras and WhiteNativeAdStyleB. UNKNOWN calls activity.consentForm.a() instead of loading
 * an ad. Each ad branch returns, so at most one branch runs, and a(String) does nothing.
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

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.welcome.WelcomeActivity;

public class ConsentStatusListener implements ConsentInfoUpdateListener {
    /**
     * Read by both white style listeners to find the template view.
     */
    public final WelcomeActivity activity;

    public ConsentStatusListener(WelcomeActivity activity) {
        this.activity=activity;
    }

    /**
     * consentStatus must be non-null, and a status matching none of the three checks falls through
     * with no ad load and no form call.
     */
    @Override
    public void a(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            c_2 adLoader = null;
            a.b.a.C.b(WelcomeActivity.getAppContext(activity), "ca-app-pub-0000000000000000~0000000000");
            Context context = WelcomeActivity.getAppContext(activity);
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c,context, "ca-app-pub-0000000000000000/0000000001");
            WhiteNativeAdStyleA whiteNativeAdStyleA = new WhiteNativeAdStyleA(this);
            try {
                loaderBuilder.a(new mb(whiteNativeAdStyleA));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }
            try {
                // If building fails, adLoader stays null and the load call below is skipped.
                adLoader = new c_2(context, loaderBuilder.da());
            } catch (RemoteException e) {
                a.b.a.C.c("Failed to build AdLoader.", e);
            }
            if (adLoader != null) adLoader.a(new d_2.a_2().a());
            return;
        }

        // Non-personalized ads.
        if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
            // Unlike ConsentFormCallback's fallback branch, this one needs an exact
            // NON_PERSONALIZED match, so UNKNOWN goes to the form below rather than getting an ad.
            c_2 adLoader = null;
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            d_2 request = new d_2.a_2()
                    .a(AdMobAdapter.class, extras)
                    .a();
            a.b.a.C.b(WelcomeActivity.getAppContext(activity), "ca-app-pub-0000000000000000~0000000000");
            Context context = WelcomeActivity.getAppContext(activity);
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, "ca-app-pub-0000000000000000/0000000001");
            // WhiteNativeAdStyleB keeps this listener so it can reach the activity when the ad
            // arrives.
            WhiteNativeAdStyleB whiteNativeAdStyleB = new WhiteNativeAdStyleB(this);
            try {
                loaderBuilder.a(new mb(whiteNativeAdStyleB));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }
            try {
                adLoader = new c_2(context, loaderBuilder.da());
            } catch (RemoteException e) {
                a.b.a.C.c("Failed to build AdLoader.", e);
            }
            if (adLoader != null) adLoader.a(request);
            return;
        }

        // Unknown.
        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
            // consentForm must already be built on the activity, or this field access throws a
            // NullPointerException.
            activity.consentForm.a();
        }
    }

    @Override
    public void a(String s) {
        // User's consent status failed to update.
    }
}

/*
 * Acts on a consent info update for the Complete screen. PERSONALIZED and NON_PERSONALIZED each
 * build a native ad loader for one ad unit, attach a binder that styles the ad into the activity's
 * template view, and send a request; only the non-personalized request carries the npa extra.
 * UNKNOWN hands over to the activity's consentForm instead, whose later callbacks are in
 * ConsentFormCallback. Any other status does nothing.
 */
package app.makeup.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.b.a.d_2;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.Complete;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final Complete activity;

    public ConsentUpdateListener(Complete activity) {
        this.activity = activity;
    }

    /**
     * Unlike ConsentFormCallback, non-personalized ads need an explicit NON_PERSONALIZED status
     * here; the first two branches are the only ones that assign adLoader and adRequest.
     */
    @Override
    public void a(ConsentStatus consentStatus) {
        b.c.b.b.a.c_2 adLoader;
        d_2 adRequest;
        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            a.b.a.C.b(activity.context, "ca-app-pub-0000000000000000~0000000000");
            Context context = activity.context;
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, "ca-app-pub-0000000000000000/0000000000");

            ConsentPersonalizedNativeAdBinder binder = new ConsentPersonalizedNativeAdBinder(this);

            try {
                // If attaching the binder throws RemoteException, it is caught and building
                // continues without it.
                loaderBuilder.a(new mb(binder));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }

            try {
                // da() and the constructor are both inside the try, so a RemoteException from
                // either one sets adLoader to null.
                adLoader = new b.c.b.b.a.c_2(context, loaderBuilder.da());
            } catch (RemoteException e2) {
                a.b.a.C.c("Failed to build AdLoader.", e2);
                // A null loader here makes the final load call load nothing.
                adLoader = null;
            }

            // The personalized request has no extras and is built after the loader.
            adRequest = new d_2.a_2().a();

        } else if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)){
            Bundle extras = new Bundle();
            // The "npa" extra set to "1", given for AdMobAdapter, asks for non-personalized ads;
            // this request is built before the loader.
            extras.putString("npa", "1");

            d_2.a_2 requestBuilder = new d_2.a_2();
            requestBuilder.a(AdMobAdapter.class, extras);
            adRequest = requestBuilder.a();

            a.b.a.C.b(activity.context, "ca-app-pub-0000000000000000~0000000000");
            Context context = activity.context;
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, "ca-app-pub-0000000000000000/0000000000");

            ConsentNonPersonalizedNativeAdBinder binder = new ConsentNonPersonalizedNativeAdBinder(this);

            try {
                loaderBuilder.a(new mb(binder));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }

            try {
                adLoader = new b.c.b.b.a.c_2(context, loaderBuilder.da());
            } catch (RemoteException e2) {
                a.b.a.C.c("Failed to build AdLoader.", e2);
                // As in the first branch, a null loader skips the load at the end.
                adLoader = null;
            }
        } else if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
            // An unknown status calls a() on the activity's consentForm and returns before any ad
            // work.
            activity.consentForm.a();
            return;
        } else {
            // Any other status also returns, because the load below needs both variables assigned.
            return;
        }

        // Reached only from the first two branches; no request is sent if the loader failed to
        // build.
        if (adLoader != null) adLoader.a( adRequest );
    }

    /**
     * The error callback has an empty body: on error no request is sent and consentForm is not
     * touched.
     */
    @Override
    public void a(String errorDescription) {}
}

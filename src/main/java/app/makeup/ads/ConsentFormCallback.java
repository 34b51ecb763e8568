/*
 * Handles consent form callbacks for the Complete screen. When the form reports a status, a native
 * ad loader is built for one ad unit with a binder that styles the ad into the activity's template
 * view, and a request is sent. PERSONALIZED gets a request with no extras; every other status,
 * including unknown, gets one carrying the npa extra. The no-argument callback forwards to the
 * activity's consentForm, and the other two callbacks do nothing.
 */
package app.makeup.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import b.c.b.b.a.d_2;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.Complete;

public class ConsentFormCallback extends ConsentFormListener {
    public final Complete activity;

    public ConsentFormCallback(Complete activity) {
        this.activity = activity;
    }

    /**
     * userPrefersAdFree is not read; only the status picks the branch. Both branches assign
     * adLoader and adRequest before the load at the end.
     */
    @Override
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        b.c.b.b.a.c_2 adLoader;
        d_2 adRequest;
        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            a.b.a.C.b(activity.context, "ca-app-pub-0000000000000000~0000000000");
            Context context = activity.context;
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, "ca-app-pub-0000000000000000/0000000000");

            ConsentFormPersonalizedNativeAdBinder binder = new ConsentFormPersonalizedNativeAdBinder(this);

            try {
                // A RemoteException here is caught and execution continues, so the loader may
                // still be built without the binder attached.
                loaderBuilder.a(new mb(binder));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }

            try {
                // Both da() and the constructor run inside the try, so a RemoteException from
                // either leaves adLoader null.
                adLoader = new b.c.b.b.a.c_2(context, loaderBuilder.da());
            } catch (RemoteException e2) {
                a.b.a.C.c("Failed to build AdLoader.", e2);
                // A null loader makes the final load call load nothing.
                adLoader = null;
            }

            // The personalized request is built with no extras and after the loader, unlike the
            // other branch.
            adRequest = new d_2.a_2().a();

        } else {
            // Passing "npa" set to "1" for AdMobAdapter marks the request as non-personalized;
            // this branch builds the request before the loader.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            d_2.a_2 requestBuilder = new d_2.a_2();
            requestBuilder.a(AdMobAdapter.class, extras);
            adRequest = requestBuilder.a();

            a.b.a.C.b(activity.context, "ca-app-pub-0000000000000000~0000000000");
            Context context = activity.context;
            a.b.a.C.b((Object) context, (Object) "context cannot be null");
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, "ca-app-pub-0000000000000000/0000000000");

            ConsentFormNonPersonalizedNativeAdBinder binder = new ConsentFormNonPersonalizedNativeAdBinder(this);

            try {
                // As in the other branch, a failure to attach the binder is caught and the loader
                // is still built.
                loaderBuilder.a(new mb(binder));
            } catch (RemoteException e) {
                a.b.a.C.d("Failed to add google native ad listener", e);
            }

            try {
                adLoader = new b.c.b.b.a.c_2(context, loaderBuilder.da());
            } catch (RemoteException e2) {
                a.b.a.C.c("Failed to build AdLoader.", e2);
                // A null loader here also makes the final load call load nothing.
                adLoader = null;
            }
        }

        // The request is sent only when a loader was built; there is no retry on failure.
        if (adLoader != null) adLoader.a( adRequest );
    }

    /**
     * The error callback and b() have empty bodies, so a form error sends no request.
     */
    @Override
    public void a(String errorDescription) {}

    @Override
    public void b() {}

    /**
     * Forwards to the activity's consentForm by calling its b() method.
     */
    @Override
    public void a() {
        activity.consentForm.b();
    }
}

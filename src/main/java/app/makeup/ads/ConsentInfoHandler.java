/*
 * Handles the result of a consent-status update for GoogleSignUpActivity. PERSONALIZED and
 * NON_PERSONALIZED each initialize ads, build a native AdLoader with its own renderer and send one
 * request; only the non-personalized request carries the npa extra. Any other status requests no
 * ad here, and UNKNOWN starts loading activity.consentForm instead. The adLoader and request
 * locals carry a branch's result to the shared loadAd call.
 */
package app.makeup.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.common.code.outline.Outlined;
import app.vendor.gms.ads.api.AdLoader;
import app.vendor.gms.ads.api.AdRequest;
import app.vendor.gms.ads.internal.client.AdClientProvider;
import app.vendor.gms.ads.internal.client.AdLoaderBuilderClient;
import app.vendor.gms.ads.internal.client.NativeAdListenerWrapper;
import support.compat.app.CompatUtils;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.GoogleSignUpActivity;

public class ConsentInfoHandler implements ConsentInfoUpdateListener {
    public final GoogleSignUpActivity activity;

    public ConsentInfoHandler(GoogleSignUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike ConsentFormHandler, this checks NON_PERSONALIZED explicitly, so a status outside the
     * three named ones returns without any ad work. A null status throws at the first equals.
     */
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        AdRequest request = null;
        AdLoader adLoader = null;

        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {


            CompatUtils.initializeAds(activity.context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            Context context = activity.context;
            CompatUtils.checkNotNull(context, "context cannot be null");
            AdLoaderBuilderClient builder = Outlined.newAdLoaderBuilder(AdClientProvider.instance.factory,
                    context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            try {
                // The personalized branch registers ConsentFormNativeAdBinderAlt, a different
                // renderer from the non-personalized branch; a failure to register is only logged.
                builder.setNativeAdListener(new NativeAdListenerWrapper(new ConsentFormNativeAdBinderAlt(this)));
            } catch (RemoteException e) {
                CompatUtils.logWarning("Failed to add google native ad listener", e);
            }

            try {
                // If building throws, adLoader stays null and the loadAd call at the end is skipped.
                adLoader = new AdLoader(context, builder.build());
            } catch (RemoteException e) {
                CompatUtils.logError("Failed to build AdLoader.", e);
            }


            // A plain request with no extras, which is used only if adLoader was built.
            request = new AdRequest.Builder().build();

            //个性化广告例子
        } else if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
            Bundle extras = new Bundle();
            // npa "1" in the AdMobAdapter extras marks the request as non-personalized.
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = requestBuilder.build();

            CompatUtils.initializeAds(activity.context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

             Context context = activity.context;
             CompatUtils.checkNotNull(context, "context cannot be null");
             AdLoaderBuilderClient builder = Outlined.newAdLoaderBuilder(AdClientProvider.instance.factory,
                     context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

             try {
             // ConsentNativeAdRenderer fills the activity's template view when this loader
             // delivers an ad.
             builder.setNativeAdListener(new NativeAdListenerWrapper(new ConsentNativeAdRenderer(this)));
             } catch (RemoteException e) {
             CompatUtils.logWarning("Failed to add google native ad listener", e);
             }

             try {
             adLoader = new AdLoader(context, builder.build());
             } catch (RemoteException e) {
             CompatUtils.logError("Failed to build AdLoader.", e);
             }


            //非个性化的广告

        } else {
            if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                // Only UNKNOWN triggers a form load; any other status that reaches this branch
                // just returns.
                activity.consentForm.load();
            }
            // Returning here skips loadAd, since neither adLoader nor request has been set.
            return;
        }
        // A null adLoader means the build failed in the branch above, and the request is dropped.
        if (adLoader != null) adLoader.loadAd(request);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
    }
}

/*
 * Handles the consent form's lifecycle for GoogleSignUpActivity. Once the form loads it is shown;
 * once it closes, ads are initialized and one native ad is loaded into the activity's template. A
 * PERSONALIZED result sends a plain AdRequest rendered by ConsentFormAdRenderer, and every other
 * status adds the non-personalized extra and uses ConsentFormAdRendererAlt. The adLoader and
 * request locals carry whichever branch's result to the single loadAd call at the end.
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

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.GoogleSignUpActivity;

public class ConsentFormHandler extends ConsentFormListener {
    public final GoogleSignUpActivity activity;

    public ConsentFormHandler(GoogleSignUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Showing the form from this callback means it appears only after something has called load,
     * such as ConsentInfoHandler for an UNKNOWN status.
     */
    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
    }

    /**
     * consentStatus is compared with equals, so a null status throws here; userPrefersAdFree is
     * not read.
     */
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Consent form was closed.
        AdRequest request = null;
        AdLoader adLoader = null;

        // Only PERSONALIZED takes this branch; NON_PERSONALIZED and UNKNOWN both go to the else
        // branch and get non-personalized requests.
        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            CompatUtils.initializeAds(activity.context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            Context context = activity.context;
            CompatUtils.checkNotNull(context, "context cannot be null");
            // The builder comes from the shared AdClientProvider factory; it gets the listener
            // next and is then turned into an AdLoader.
            AdLoaderBuilderClient builder = Outlined.newAdLoaderBuilder(AdClientProvider.instance.factory,
                    context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            try {
                // If registering the listener fails, only a warning is logged and the loader is
                // still built.
                builder.setNativeAdListener(new NativeAdListenerWrapper(new ConsentFormAdRenderer(this)));
            } catch (RemoteException e) {
                CompatUtils.logWarning("Failed to add google native ad listener", e);
            }

            try {
                // If building throws, adLoader stays null and the loadAd call below is skipped.
                adLoader = new AdLoader(context, builder.build());
            } catch (RemoteException e) {
                CompatUtils.logError("Failed to build AdLoader.", e);
            }


            // A default request with no extras; it is sent only if the loader was built.
            request = new AdRequest.Builder().build();

            //个性化广告例子
        } else
        {
            // Setting npa to "1" in the AdMobAdapter extras bundle asks AdMob for non-personalized
            // ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            // Here the request is built before ads are initialized, the reverse of the other
            // branch; both finish before loadAd.
            request = requestBuilder.build();

            CompatUtils.initializeAds(activity.context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            Context context = activity.context;
            CompatUtils.checkNotNull(context, "context cannot be null");
            AdLoaderBuilderClient builder = Outlined.newAdLoaderBuilder(AdClientProvider.instance.factory,
                    context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            try {
                // This branch renders with ConsentFormAdRendererAlt, which fills the same template
                // view.
                builder.setNativeAdListener(new NativeAdListenerWrapper(new ConsentFormAdRendererAlt(this)));
            } catch (RemoteException e) {
                CompatUtils.logWarning("Failed to add google native ad listener", e);
            }

            try {
                adLoader = new AdLoader(context, builder.build());
            } catch (RemoteException e) {
                CompatUtils.logError("Failed to build AdLoader.", e);
            }


            //非个性化的广告

        }

        // Runs at most once per close: a failed build leaves adLoader null, and then no ad is
        // requested.
        if (adLoader != null) adLoader.loadAd(request);
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error.
    }
}

// Stand-in for the consent SDK's consent form (short and readable names), not the real library.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    // What the builder set.
    public final Builder options;
    // The shown form, or null.
    public AlertDialog dialog;

    public ConsentForm(Builder options) {
        this.options = options;
    }

    public void load() {
        a();
    }

    // Loads the form; like the network, it is ready later.
    public void a() {
        ConsentFormListener listener = options.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a());
        }
    }

    public void show() {
        b();
    }

    // Shows a dialog with the choices the builder enabled and reports it opened.
    public void b() {
        AlertDialog.Builder builder = new AlertDialog.Builder(options.context)
                .setTitle("Ads")
                .setMessage("Which ads would you like to see?")
                .setCancelable(false);
        if (options.personalized) {
            builder.setPositiveButton("Personalized ads", (d, which) -> pick(ConsentStatus.PERSONALIZED));
        }
        if (options.nonPersonalized) {
            builder.setNegativeButton("Non-personalized ads", (d, which) -> pick(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = builder.show();
        if (options.listener != null) {
            options.listener.b();
        }
    }

    // Stores the user's pick and reports the form closed with it.
    public void pick(ConsentStatus status) {
        ConsentInformation.a(options.context).setConsentStatus(status);
        if (options.listener != null) {
            // This is never true here; the real form can also offer an ad-free choice.
            options.listener.a(status, false);
        }
    }

    public static class Builder {
        public final Context context;
        /**
         * This stub never shows or links the privacy URL, unlike the real form, which links to it.
         */
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalized, nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder a(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        // Offers personalized ads.
        public Builder c() {
            personalized = true;
            return this;
        }

        // Offers non-personalized ads.
        public Builder b() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm a() {
            return new ConsentForm(this);
        }
    }
}

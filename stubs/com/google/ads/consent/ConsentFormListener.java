// Stand-in for the consent SDK's form listener (short and readable names), not the real library.
package com.google.ads.consent;

// The form calls the short names; they reach the readable ones, so overriding either is heard.
// Project classes extend it, so it has no field or nested type named a or b.
public abstract class ConsentFormListener {
    // Loaded.
    public void a() {
        onConsentFormLoaded();
    }

    // Opened.
    public void b() {
        onConsentFormOpened();
    }

    // Closed with the user's choice.
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
        onConsentFormClosed(status, userPrefersAdFree);
    }

    public void a(String error) {
        onConsentFormError(error);
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String error) {
    }
}

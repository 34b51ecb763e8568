// Stand-in for the consent SDK's status listener (short and readable names), not the real library.
package com.google.ads.consent;

// The SDK calls the short names; they reach the readable ones, so implementing either is heard.
// Project classes implement it, so it has no field or nested type named a or b.
public interface ConsentInfoUpdateListener {
    default void a(ConsentStatus status) {
        onConsentInfoUpdated(status);
    }

    default void a(String error) {
        onFailedToUpdateConsentInfo(error);
    }

    /**
     * These have default bodies here; in the real interface they are abstract.
     */
    default void onConsentInfoUpdated(ConsentStatus status) {
    }

    default void onFailedToUpdateConsentInfo(String error) {
    }
}

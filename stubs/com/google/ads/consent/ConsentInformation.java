// Stand-in for the consent SDK's consent information (short names plus test setters), not the real library.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

// Keeps the status and the EEA answer in the app's SharedPreferences "ads_consent" (keys "status"
// and "inEea"), so every screen sees them and each Robolectric test starts clean.
public class ConsentInformation {
    public final SharedPreferences prefs;

    public ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context);
    }

    // Whether consent must be asked (the user is in the EEA or unknown); false unless set.
    public boolean e() {
        return prefs.getBoolean("inEea", false);
    }

    public void setInEea(boolean inEea) {
        prefs.edit().putBoolean("inEea", inEea).apply();
    }

    // The stored status; UNKNOWN until a choice is stored.
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("status", "UNKNOWN"));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }

    // Asks for the status; like the network, it answers later, on the main looper.
    public void a(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Publisher ids are ignored and failure is never reported, unlike the real SDK, which asks
        // its server.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(getConsentStatus()));
    }
}

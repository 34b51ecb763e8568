// Stand-in for the sign-in SDK's signed-in account (short field names), not the real library.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public class GoogleSignInAccount {
    public String f;   // display name
    public String l;   // given name
    public String m;   // family name
    public String e;   // email
    public String c_3; // id
    public Uri g;      // photo, or null

    // An account from the keys "displayName", "givenName", "familyName", "email", "id" (Strings)
    // and "photoUrl" (a Uri or its text); null when neither "id" nor "email" is there.
    public static GoogleSignInAccount from(Bundle x) {
        if (x == null || x.getString("id") == null && x.getString("email") == null) {
            return null;
        }
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.f = x.getString("displayName");
        account.l = x.getString("givenName");
        account.m = x.getString("familyName");
        account.e = x.getString("email");
        account.c_3 = x.getString("id");
        Object photo = x.get("photoUrl");
        account.g = photo == null ? null : Uri.parse(photo.toString());
        return account;
    }

    // The last signed-in account, kept under the same keys in the app's SharedPreferences
    // "google_sign_in"; null when there is none.
    public static GoogleSignInAccount last(Context context) {
        Bundle x = new Bundle();
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            x.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return from(x);
    }

    // Makes the account the last signed-in one; null signs out (a test hook too).
    public static void setLast(Context context, GoogleSignInAccount account) {
        // The real class has no such setter; there, only a completed sign-in sets the last
        // account.
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        if (account != null) {
            // A null value stores nothing under its key.
            editor.putString("displayName", account.f)
                    .putString("givenName", account.l)
                    .putString("familyName", account.m)
                    .putString("email", account.e)
                    .putString("id", account.c_3)
                    .putString("photoUrl", account.g == null ? null : account.g.toString());
        }
        editor.apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}

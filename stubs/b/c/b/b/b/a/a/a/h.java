// Stand-in for the sign-in SDK's sign-in helper (short names), not the real library.
package b.c.b.b.b.a.a.a;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b.c.b.b.b.a.a.b_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class h {
    public static final Logger a = new Logger();

    // The Intent that opens the sign-in screen.
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    // Reads the sign-in screen's answer from the result Intent's extras: "displayName",
    // "givenName", "familyName", "email", "id" (Strings), "photoUrl" (a Uri or its text); an account
    // needs "id" or "email". With one it succeeds and the account becomes the last signed-in one
    // (the app's SharedPreferences, see GoogleSignInAccount), which C.a(Context) finds; a null Intent
    // or no account fails.
    public static b_2 a(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.from(data == null ? null : data.getExtras());
        if (account != null) {
            // The call has no Context, so the account is kept for the running app.
            GoogleSignInAccount.setLast(ActivityThread.currentApplication(), account);
        }
        return new b_2(account);
    }

    public static class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}

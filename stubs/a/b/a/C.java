// Stand-in for the compat library's bag of static helpers (short names), not the real library.
package a.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class C {
    // The last signed-in account, kept in the app's SharedPreferences, or null.
    public static GoogleSignInAccount a(Context context) {
        return GoogleSignInAccount.last(context);
    }

    // Starts the ads SDK for the app id; the stand-in has nothing to start.
    public static void b(Context context, String appId) {
    }

    // Starts the ads SDK; the listener hears later, on the main looper, that it is ready.
    public static void a(Context context, b.c.b.b.a.e.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b.c.b.b.a.e.b_2()));
    }

    // Throws a NullPointerException with the message for null, else returns the object.
    public static Object b(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static Object a(Object object, String message) {
        return b(object, message);
    }

    public static GoogleSignInOptions a(GoogleSignInOptions options) {
        return (GoogleSignInOptions) b(options, "GoogleSignInOptions must not be null");
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    // The API exception for a failed sign-in status.
    public static b.c.b.b.d.a.b_2 a(Status status) {
        return new b.c.b.b.d.a.b_2(status);
    }

    // A task that failed with the exception.
    public static <T> b.c.b.b.k.b_2<T> a(Exception e) {
        b.c.b.b.k.b_2<T> task = new b.c.b.b.k.b_2<>();
        task.exception = e;
        return task;
    }
}

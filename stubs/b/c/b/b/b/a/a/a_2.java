// Stand-in for the sign-in SDK's sign-in client (short names), not the real library.
package b.c.b.b.b.a.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a_5;
    public final GoogleSignInOptions c;

    public a_2(Activity activity, GoogleSignInOptions options) {
        a_5 = activity;
        c = options;
    }

    // The implementation mode 1..3, which g.a turns into fallback, standard, none: the stand-in's is standard.
    public int c() {
        return 2;
    }
}

// Stand-in for the sign-in SDK's sign-in result (short names), not the real library.
package b.c.b.b.b.a.a;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final GoogleSignInAccount account;
    public final Status status;

    // Succeeds when there is an account.
    public b_2(GoogleSignInAccount account) {
        this.account = account;
        status = new Status(account != null ? 0 : 12500);
    }

    public Status a() {
        return status;
    }

    // The account, or null.
    public GoogleSignInAccount b() {
        return account;
    }
}

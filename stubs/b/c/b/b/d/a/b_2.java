// Stand-in for the sign-in SDK's API exception (short name), not the real library.
package b.c.b.b.d.a;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.code + ": sign-in failed");
        this.status = status;
    }
}

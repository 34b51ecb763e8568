// Stand-in for the ads SDK's native ad (short name), not the real library.
package b.c.b.b.a.b;

import b.c.b.b.a.d_2;

public class j {
    // The request that loaded it.
    public final d_2 request;

    public j(d_2 request) {
        this.request = request;
    }

    // Hears of a loaded native ad. Project classes implement it, so it has no field or nested type named a or b.
    public interface b_2 {
        void a(j ad);
    }
}

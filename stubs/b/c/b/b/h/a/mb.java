// Stand-in for the ads SDK's native-ad listener wrapper (short name), not the real library.
package b.c.b.b.h.a;

import b.c.b.b.a.b.j;

public class mb {
    public final j.b_2 listener;

    public mb(j.b_2 listener) {
        this.listener = listener;
    }
}

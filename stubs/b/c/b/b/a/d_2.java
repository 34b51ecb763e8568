// Stand-in for the ads SDK's ad request (short name), not the real library.
package b.c.b.b.a;

import android.os.Bundle;

public class d_2 {
    // What the request carries: each network's extras under its adapter's class name.
    public final Bundle a;

    public d_2(Bundle extras) {
        a = extras;
    }

    // Builds a request.
    public static class a_2 {
        public final Bundle extras = new Bundle();

        // Adds a network's extras, e.g. "npa" = "1" under AdMobAdapter.
        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.putBundle(adapter.getName(), networkExtras);
            return this;
        }

        public d_2 a() {
            return new d_2(extras);
        }
    }
}

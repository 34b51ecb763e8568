// Stand-in for the ads SDK's interstitial ad (short name), not the real library.
package b.c.b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final Context context;
    public String adUnitId;
    // Hears when the ad is closed, or null.
    public b_2 listener;
    // The ad itself: load, loaded or not, show.
    public final Ad a_5 = new Ad();

    public h_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public boolean loaded;
        // What the last load's request held, or null.
        public Bundle request;

        // Loads what a request holds; like the network, it is ready later.
        public void a(Bundle request) {
            this.request = request;
            new Handler(Looper.getMainLooper()).post(() -> loaded = true);
        }

        public boolean b() {
            return loaded;
        }

        // Shows the ad: it closes at once, as a user closing it would, and the listener hears later.
        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a();
                }
            });
        }
    }
}

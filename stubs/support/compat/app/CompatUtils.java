// Stand-in for the compat library's static helpers (readable names), not the real library.
package support.compat.app;

import a.b.a.C;

import android.content.Context;

// Each one forwards to its short name in a.b.a.C.
public class CompatUtils {
    public static void initializeAds(Context context, String appId) {
        C.b(context, appId);
    }

    public static Object checkNotNull(Object object, String message) {
        return C.b(object, message);
    }

    public static void logWarning(String message, Throwable t) {
        C.d(message, t);
    }

    public static void logError(String message, Throwable t) {
        C.c(message, t);
    }
}

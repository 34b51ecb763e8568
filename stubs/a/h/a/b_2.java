// Stand-in for the compat library's permission helper (short name), not the real library.
package a.h.a;

import android.app.Activity;

public class b_2 {
    // Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

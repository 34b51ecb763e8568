// Stand-in for the compat library's base activity (short name), not the real library.
package a.b.a;

import android.app.ActionBar;
import android.app.Activity;

// Screens extend it and write a.… and b.… package names, so it has no field or nested type named a or b.
public class m extends Activity {
    // The action bar under its short name.
    public Bar t() {
        return new Bar();
    }

    // Action-bar stand-in.
    public class Bar {
        // Hides the window's action bar, when there is one.
        public void d() {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }
}

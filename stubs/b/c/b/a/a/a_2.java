// Stand-in for the native-ad templates' style (short name), not the real library.
package b.c.b.a.a;

import android.graphics.drawable.Drawable;

public class a_2 {
    // The template's background.
    public Drawable q;
    // Text colours (the code passes colour resource ids); the stand-in's template has no texts.
    public int o, g, k;
}

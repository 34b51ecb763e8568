// Stand-in for the native-ad templates' style (readable name), not the real library.
package app.vendor.gms.templates.style;

import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {
    // The template's background.
    public Drawable background;
}

/*
 * Shows a loaded native ad in WelcomeActivity's template view on a purple background, holding the
 * activity directly rather than through a consent callback.
 */
package app.welcome.callbacks;

import android.graphics.drawable.ColorDrawable;

import b.c.b.b.a.b.j;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;
import com.tallerel.makeup.welcome.WelcomeActivity;

public class PurpleNativeAdListener implements j.b_2 {
    public final WelcomeActivity activity;

    public PurpleNativeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        // Integer.decode parses the "#" hex form, giving an RGB value with alpha bits 0; full alpha is added.
        ColorDrawable background = new ColorDrawable(Integer.decode("#6a1b9a") | 0xFF000000);
        // Worked value: 0x6A1B9A | 0xFF000000 = 0xFF6A1B9A, the same purple at full opacity.
        b.c.b.a.a.a_2 styles = new b.c.b.a.a.a_2();
        styles.q = background;
        // The template must be in the current layout, or findViewById gives null and setStyles
        // throws.
        TemplateView template = activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}

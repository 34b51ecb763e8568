/*
 * Shows a loaded native ad in the template view on an opaque white background for
 * ConsentStatusListener's personalized branch, finding the activity through that listener.
 */
package app.welcome.callbacks;

import android.graphics.drawable.ColorDrawable;

import b.c.b.b.a.b.j;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class WhiteNativeAdStyleA implements j.b_2 {
    public final ConsentStatusListener listener;

    public WhiteNativeAdStyleA(ConsentStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(j nativeAd) {
        // "#FFFFFF" decodes to 0x00FFFFFF, with no alpha bits set; full alpha is added.
        ColorDrawable background = new ColorDrawable(Integer.decode("#FFFFFF") | 0xFF000000);
        b.c.b.a.a.a_2 styles = new b.c.b.a.a.a_2();
        styles.q = background;
        // findViewById returns null if the template is not in the current layout, and the next
        // call then throws.
        TemplateView template = listener.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}

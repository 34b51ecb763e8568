/*
 * Gives the same display as style A for the non-personalized branch of ConsentFormCallback: the ad
 * goes into the template view on an opaque white background.
 */
package app.welcome.callbacks;

import android.graphics.drawable.ColorDrawable;

import b.c.b.b.a.b.j;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class FormNativeAdStyleB implements j.b_2   {
    public final ConsentFormCallback callback;

    public FormNativeAdStyleB(ConsentFormCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(j nativeAd) {
        // 0x00FFFFFF | 0xFF000000 gives 0xFFFFFFFF, white at full alpha.
        ColorDrawable background = new ColorDrawable(Integer.decode("#FFFFFF") | 0xFF000000);
        b.c.b.a.a.a_2 styles = new b.c.b.a.a.a_2();
        styles.q = background;
        TemplateView template = callback.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}

/*
 * Counterpart of WhiteNativeAdStyleA for the non-personalized branch of ConsentStatusListener,
 * with the same white template styling.
 */
package app.welcome.callbacks;

import android.graphics.drawable.ColorDrawable;

import b.c.b.b.a.b.j;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class WhiteNativeAdStyleB implements j.b_2{
    public final ConsentStatusListener listener;

    public WhiteNativeAdStyleB(ConsentStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(j nativeAd) {
        // The decoded 0x00FFFFFF ORed with 0xFF000000 is 0xFFFFFFFF, fully opaque white.
        ColorDrawable background = new ColorDrawable(Integer.decode("#FFFFFF") | 0xFF000000);
        b.c.b.a.a.a_2 styles = new b.c.b.a.a.a_2();
        styles.q = background;
        TemplateView template = listener.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}

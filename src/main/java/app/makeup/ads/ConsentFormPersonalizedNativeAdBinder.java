/*
 * Built in the personalized branch of ConsentFormCallback, it styles a native ad passed in and
 * puts it in the Complete activity's template view, reaching that activity through the callback's
 * activity field.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class ConsentFormPersonalizedNativeAdBinder implements b.c.b.b.a.b.j.b_2 {
    public final ConsentFormCallback formListener;

    public ConsentFormPersonalizedNativeAdBinder(ConsentFormCallback formListener) {
        this.formListener = formListener;
    }

    @Override
    public void a(b.c.b.b.a.b.j nativeAd) {
        // Six hex digits give alpha 0, so full alpha is added to make the white opaque.
        int colorCode = Integer.decode("#FFFFFF") | 0xFF000000;
        ColorDrawable colorDrawable = new ColorDrawable(colorCode);

        // q holds the opaque white drawable; o, g and k each get the colorPrimary resource id, not
        // a color value.
        b.c.b.a.a.a_2 style = new b.c.b.a.a.a_2();
        style.q = colorDrawable;
        style.o = R.color.colorPrimary;
        style.g = R.color.colorPrimary;
        style.k = R.color.colorPrimary;

        // A missing my_template_avoid would make findViewById return null, and the next line would
        // throw.
        TemplateView template = formListener.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}

/*
 * Created in ConsentUpdateListener's NON_PERSONALIZED branch, it styles a native ad passed in and
 * shows it in the template view of the Complete activity held by that listener. Its styling is the
 * same as the personalized binder's.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class ConsentNonPersonalizedNativeAdBinder implements b.c.b.b.a.b.j.b_2 {
    public final ConsentUpdateListener consentListener;
    public ConsentNonPersonalizedNativeAdBinder(ConsentUpdateListener consentListener) {
        this.consentListener = consentListener;
    }

    @Override
    public void a(b.c.b.b.a.b.j nativeAd) {
        // Six hex digits give alpha 0, so full alpha is added to make the white opaque.
        int colorCode = Integer.decode("#FFFFFF") | 0xFF000000;
        ColorDrawable colorDrawable = new ColorDrawable(colorCode);

        // q gets the opaque white background; o, g and k all receive the colorPrimary resource id
        // rather than a resolved color.
        b.c.b.a.a.a_2 style = new b.c.b.a.a.a_2();
        style.q = colorDrawable;
        style.o = R.color.colorPrimary;
        style.g = R.color.colorPrimary;
        style.k = R.color.colorPrimary;

        // The lookup runs on each call; if the layout lacks my_template_avoid, template is null
        // and setStyles throws.
        TemplateView template = consentListener.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}

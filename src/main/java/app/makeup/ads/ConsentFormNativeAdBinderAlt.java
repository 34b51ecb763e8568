/*
 * Styles a native ad passed in and shows it in the template view found in the owner's activity.
 * The style sets only q, to an opaque white drawable, and the ad goes into the view after the
 * style.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class ConsentFormNativeAdBinderAlt implements b.c.b.b.a.b.j.b_2 {
    public final ConsentInfoHandler owner;

    public ConsentFormNativeAdBinderAlt(ConsentInfoHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(b.c.b.b.a.b.j nativeAd) {

        // Six hex digits give alpha 0, so full alpha is added to make the white opaque.
        int colorCode = Integer.decode("#FFFFFF") | 0xFF000000;
        ColorDrawable colorDrawable = new ColorDrawable(colorCode);

        // Unlike the other binders, o, g and k are left at whatever a new style object holds.
        b.c.b.a.a.a_2 style = new b.c.b.a.a.a_2();
        style.q = colorDrawable;

        // The view is looked up on each call; if the layout lacks my_template_avoid, findViewById
        // returns null and the next call throws.
        TemplateView template = owner.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}

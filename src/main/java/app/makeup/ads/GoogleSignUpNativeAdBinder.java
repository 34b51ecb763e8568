/*
 * Styles a native ad passed in and shows it in the GoogleSignUpActivity's template view. The only
 * style field set is q, holding an opaque purple drawable.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.GoogleSignUpActivity;
import com.tallerel.makeup.R;

public class GoogleSignUpNativeAdBinder implements b.c.b.b.a.b.j.b_2 {
    public final GoogleSignUpActivity activity;

    public GoogleSignUpNativeAdBinder(GoogleSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.b.b.a.b.j nativeAd) {

        // Six hex digits give alpha 0, so full alpha is added to make the purple opaque.
        int colorCode = Integer.decode("#6a1b9a") | 0xFF000000;
        ColorDrawable colorDrawable = new ColorDrawable(colorCode);

        // o, g and k are not set here, unlike most other binders, so they keep a new style
        // object's values.
        b.c.b.a.a.a_2 style = new b.c.b.a.a.a_2();
        style.q = colorDrawable;

        // The lookup uses the activity's current layout; without my_template_avoid it returns null
        // and setStyles throws.
        TemplateView template = activity.findViewById(R.id.my_template_avoid);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}

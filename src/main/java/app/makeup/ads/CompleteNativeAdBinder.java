package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.Complete;
import com.tallerel.makeup.R;

/**
 * Binds a loaded native ad into the completion screen's template with a purple background.
 */
public class CompleteNativeAdBinder implements b.c.b.b.a.b.j.b_2 {
    public final Complete activity;
    public CompleteNativeAdBinder(Complete activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.b.b.a.b.j nativeAd) {

        // Integer.decode reads the "#" prefix as hex; a six-digit value has alpha 0, so the color
        // is made opaque by adding full alpha.
        int colorCode = Integer.decode("#6a1b9a") | 0xFF000000;
        ColorDrawable colorDrawable = new ColorDrawable(colorCode);

        b.c.b.a.a.a_2 style = new b.c.b.a.a.a_2();
        style.q = colorDrawable;
        // These fields receive resource ids, not resolved color values.
        style.o = R.color.colorPrimary;
        style.g = R.color.colorPrimary;
        style.k = R.color.colorPrimary;

        // The layout must contain my_template_avoid, or template is null and the next call throws.
        TemplateView template = activity.findViewById(R.id.my_template_avoid);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}

/*
 * Runs when a native ad loads after ConsentFormHandler sees any status other than PERSONALIZED. It
 * fills the same template view with an opaque white background, just like ConsentFormAdRenderer.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import app.vendor.gms.ads.api.formats.UnifiedNativeAd;
import app.vendor.gms.templates.style.NativeTemplateStyle;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class ConsentFormAdRendererAlt implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ConsentFormHandler owner;

    public ConsentFormAdRendererAlt(ConsentFormHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Integer.decode("#FFFFFF") is 0x00FFFFFF, which has zero alpha; OR-ing in 0xFF000000
        // makes it opaque white, 0xFFFFFFFF.
        int mainBackgroundColor = Integer.decode("#FFFFFF") | 0xFF000000;
        ColorDrawable mainBackground = new ColorDrawable(mainBackgroundColor);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.background = mainBackground;
        // If the current layout has no such view, template is null and setStyles throws.
        TemplateView template = owner.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}

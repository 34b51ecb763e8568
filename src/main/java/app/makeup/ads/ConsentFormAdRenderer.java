/*
 * Runs when a native ad loads for a ConsentFormHandler after a PERSONALIZED consent result. It
 * puts the ad into the activity's template view with an opaque white background.
 */
package app.makeup.ads;

import android.graphics.drawable.ColorDrawable;

import app.vendor.gms.ads.api.formats.UnifiedNativeAd;
import app.vendor.gms.templates.style.NativeTemplateStyle;

import com.google.android.ads.nativetemplates.TemplateView;
import com.tallerel.makeup.R;

public class ConsentFormAdRenderer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ConsentFormHandler owner;

    public ConsentFormAdRenderer(ConsentFormHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Integer.decode gives 0x00FFFFFF, which has no alpha; OR-ing 0xFF000000 gives 0xFFFFFFFF,
        // because ColorDrawable reads the top byte as alpha.
        int mainBackgroundColor = Integer.decode("#FFFFFF") | 0xFF000000;
        ColorDrawable mainBackground = new ColorDrawable(mainBackgroundColor);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.background = mainBackground;
        // The template is looked up at load time, so a layout without this view leaves template
        // null and the next call throws.
        TemplateView template = owner.activity.findViewById(R.id.my_template_avoid);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}

// Stand-in for the native-ad templates' view, not the real library.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.vendor.gms.templates.style.NativeTemplateStyle;
import b.c.b.a.a.a_2;
import b.c.b.b.a.b.j;

public class TemplateView extends FrameLayout {
    // The ad it shows, or null.
    public j nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
        setBackground(styles.q);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.background);
    }

    // Also takes a UnifiedNativeAd, which is a j.
    public void setNativeAd(j ad) {
        // This stub fills no views from the ad, unlike the real template.
        nativeAd = ad;
        setVisibility(VISIBLE);
    }
}

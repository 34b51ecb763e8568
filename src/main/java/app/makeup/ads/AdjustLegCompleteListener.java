/*
 * Ad callback for AdjustLegActivity: once the ad reports the user may continue, it opens the
 * Complete screen and closes the leg screen.
 */
package app.makeup.ads;

import android.content.Intent;

import app.vendor.gms.ads.api.AdEventCallback;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.Complete;

public class AdjustLegCompleteListener extends AdEventCallback {
    public final AdjustLegActivity activity;

    public AdjustLegCompleteListener(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        Intent intent = new Intent(activity, Complete.class);
        activity.startActivity(intent);
        // Finishing removes the leg screen from the back stack, so Back from Complete does not
        // return to it.
        activity.finish();
    }
}

package app.makeup.ads.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tallerel.makeup.Complete;

/**
 * Rating prompt buttons: OK remembers the rating and opens the store page; Cancel only closes.
 */
public class RatingDialogListener implements DialogInterface.OnClickListener {
    public final Complete activity;

    public RatingDialogListener(Complete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing here, and the flag stays unset.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // TrueLike = true stops Complete from showing the prompt again.
            activity.getSharedPreferences("isTrueLikeThisApp", Context.MODE_PRIVATE).edit().putBoolean("TrueLike", true).apply();
            // apply() updates the preferences in memory at once and writes to disk in the
            // background.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}

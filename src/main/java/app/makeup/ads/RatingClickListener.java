package app.makeup.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallerel.makeup.Complete;

/**
 * Rating button on the completion screen: opens this app's store page.
 */
public class RatingClickListener implements View.OnClickListener {
    public final Complete activity;

    public RatingClickListener(Complete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The package name makes the details page this app's own; the market scheme is opened by
        // an installed store app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}

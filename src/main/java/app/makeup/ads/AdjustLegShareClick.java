/*
 * Handles a click by opening the system chooser with a plain-text send intent that shares the app,
 * taking every string from the activity's resources.
 */
package app.makeup.ads;

import android.content.Intent;
import android.view.View;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.R;

public class AdjustLegShareClick implements View.OnClickListener {
    public final AdjustLegActivity activity;

    public AdjustLegShareClick(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject string is formatted with the app name as its only argument.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getResources().getString(R.string.share_app_subject, activity.getResources().getString(R.string.app_name)));
        // The body takes two format arguments in order: the app name, then a store page address
        // built by appending the activity's package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getResources().getString(R.string.share_app_body,
                        activity.getResources().getString(R.string.app_name),
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Wrapping the intent in a chooser shows the app picker on each click.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.email_client)));
    }
}

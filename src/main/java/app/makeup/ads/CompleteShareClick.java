/*
 * On click, builds a plain-text send intent whose subject and body come from string resources and
 * opens it through a chooser so the user can share the app.
 */
package app.makeup.ads;

import android.content.Intent;
import android.view.View;

import com.tallerel.makeup.Complete;
import com.tallerel.makeup.R;

public class CompleteShareClick implements View.OnClickListener {
    public final Complete activity;

    public CompleteShareClick(Complete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The app name is the subject template's single format argument.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getResources().getString(R.string.share_app_subject, activity.getResources().getString(R.string.app_name)));
        // The body template is filled with the app name first, then a store page address built
        // from the activity's package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getResources().getString(R.string.share_app_body,
                        activity.getResources().getString(R.string.app_name),
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // createChooser makes the picker appear on each click; its title is the email_client
        // string.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.email_client)));
    }
}

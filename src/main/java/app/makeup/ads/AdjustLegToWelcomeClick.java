/*
 * On click, opens WelcomeActivity from the held AdjustLegActivity and closes the current one.
 */
package app.makeup.ads;

import android.content.Intent;
import android.view.View;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.welcome.WelcomeActivity;

public class AdjustLegToWelcomeClick implements View.OnClickListener {
    public final AdjustLegActivity activity;

    public AdjustLegToWelcomeClick(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent welcomeIntent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(welcomeIntent);
        // finish() comes after startActivity so the new screen is launched from a live context,
        // and Back will not return to this screen.
        activity.finish();
    }
}

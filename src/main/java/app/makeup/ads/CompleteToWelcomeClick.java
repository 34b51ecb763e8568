/*
 * On click, starts WelcomeActivity from the held Complete activity and finishes that activity.
 */
package app.makeup.ads;

import android.content.Intent;
import android.view.View;

import com.tallerel.makeup.Complete;
import com.tallerel.makeup.welcome.WelcomeActivity;

public class CompleteToWelcomeClick implements View.OnClickListener {
    public final Complete activity;

    public CompleteToWelcomeClick(Complete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent welcomeIntent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(welcomeIntent);
        // Finishing after starting removes this screen from the back stack, so Back does not
        // return here.
        activity.finish();
    }
}

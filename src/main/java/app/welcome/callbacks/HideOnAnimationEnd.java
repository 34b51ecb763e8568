/*
 * Hides the activity's app name view when the animation it is attached to ends; INVISIBLE keeps
 * the view's layout space, unlike GONE.
 */
package app.welcome.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tallerel.makeup.welcome.WelcomeActivity;

public class HideOnAnimationEnd extends AnimatorListenerAdapter {
    public final WelcomeActivity activity;

    public HideOnAnimationEnd(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WelcomeActivity.getAppNameView(activity).setVisibility(View.INVISIBLE);
    }
}

package app.welcome.callbacks;

import com.tallerel.makeup.welcome.WelcomeActivity;

// Moves the form view up by its top plus height so it starts above the screen.
public class HideOffscreenTask implements Runnable{
    /**
     * Set once at construction; run() reads the form view through this activity each time it
     * executes.
     */
    public final WelcomeActivity activity;
    public HideOffscreenTask(WelcomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        int top = WelcomeActivity.getFormView(activity).getTop();
        int formHeight = WelcomeActivity.getFormView(activity).getHeight();
        // Example: top 200 and height 300 give a translation of -500, so the bottom edge ends 300
        // px above the screen top. Run after layout, or both values are 0.
        WelcomeActivity.getFormView(activity).setTranslationY((top + formHeight) * -1);
    }
}

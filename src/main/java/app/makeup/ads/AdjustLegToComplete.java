/*
 * Overrides the no-argument callback so that it starts the Complete activity and then finishes the
 * AdjustLegActivity it holds.
 */
package app.makeup.ads;

import android.content.Intent;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.Complete;

public class AdjustLegToComplete extends b.c.b.b.a.b_2 {
    public final AdjustLegActivity activity;

    public AdjustLegToComplete(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Intent completeIntent = new Intent(activity, Complete.class);
        activity.startActivity(completeIntent);
        // Finishing after the start drops this screen, so Back does not return to it.
        activity.finish();
    }
}

/*
 * Flips the activity's preview flag on click, then updates the compare label, the save button and
 * the preview so they all match the new flag.
 */
package app.makeup.ads;

import android.view.View;

import com.tallerel.makeup.AdjustLegActivity;

public class ToggleCompareClick implements View.OnClickListener {
    public final AdjustLegActivity activity;

    public ToggleCompareClick(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdjustLegActivity.setPreviewing(activity, !AdjustLegActivity.isPreviewing(activity));
        // Read after the flip, so the label offers the opposite mode: while previewing it shows
        // "Back to edit".
        AdjustLegActivity.getCompareButton(activity).setText( AdjustLegActivity.isPreviewing(activity) ? "Back to edit" : "Compare with original" );
        // Save is visible only while previewing and GONE while editing.
        AdjustLegActivity.getSaveButton(activity).setVisibility( !AdjustLegActivity.isPreviewing(activity) ? View.GONE : View.VISIBLE );
        // The refresh comes last so it sees the updated flag.
        AdjustLegActivity.refreshPreviewState(activity);
    }
}

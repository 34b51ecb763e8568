/*
 * On click, shows a wait dialog and schedules a SaveImageTask to run on the current thread shortly
 * afterwards.
 */
package app.makeup.ads;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.tallerel.makeup.AdjustLegActivity;

public class SaveClickListener implements View.OnClickListener {
    public final AdjustLegActivity activity;

    public SaveClickListener(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is stored on the activity so SaveImageTask can dismiss it when the save
        // fails.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("please wait, saving ...");
        activity.progressDialog.show();
        // A no-argument Handler uses the current thread's looper; the 200 ms delay lets the dialog
        // appear before the save runs on that thread.
        new Handler().postDelayed(new SaveImageTask(this), 200);
    }
}

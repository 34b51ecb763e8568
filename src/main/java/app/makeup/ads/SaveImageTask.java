/*
 * Runs the delayed save from SaveClickListener: it saves the activity's cached bitmap under a
 * random name and, if saving throws, dismisses the wait dialog and shows a short toast.
 */
package app.makeup.ads;

import android.widget.Toast;

import com.tallerel.makeup.AdjustLegActivity;

import java.util.Random;

public class SaveImageTask implements Runnable {
    public final SaveClickListener owner;

    public SaveImageTask(SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // nextInt(10000) returns 0 to 9999, so names run from Image-0 to Image-9999 and two saves
        // can get the same name.
        String picName = "Image-" + new Random().nextInt(10000);
        try {
            AdjustLegActivity.saveBitmapFor(owner.activity, owner.activity.activityContext, owner.activity.cachedBitmap, "saved_slim_long_leg_images", picName);
        } catch (Exception ex) {
            // Any exception ends here, whatever its cause; this method dismisses the dialog only
            // in this branch.
            owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.activity.activityContext, "Move the green line to select the area", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Sets the leg view's line limit to the face view's scale times the body frame's height; for
 * example, scale 0.5 and height 1200 give 600.
 */
package app.makeup.ads;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.beauty.AdjustLegView;

public class LegLimitTask implements Runnable {
    public final AdjustLegActivity activity;

    public LegLimitTask(AdjustLegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdjustLegView legView = AdjustLegActivity.getLegView(activity);
        // getHeight is 0 until the frame is laid out, which would give a limit of 0.
        float height = AdjustLegActivity.getBodyFrame(activity).getHeight();
        legView.setLineLimit(AdjustLegActivity.getFaceView(activity).getScale() * height);
    }
}

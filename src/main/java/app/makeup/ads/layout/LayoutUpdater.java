package app.makeup.ads.layout;

import com.tallerel.makeup.beauty.AdjustLegView;

/**
 * Posted by AdjustLegView.setLineLimit to re-run the line set-up with the new limit.
 */
public class LayoutUpdater implements Runnable {
    public final AdjustLegView view;

    public LayoutUpdater(AdjustLegView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Runs when the posted message is handled, after setLineLimit has returned.
        AdjustLegView.initLinesFor(view);
    }
}

/*
 * Adjustment listener tied to an AdjustLegActivity; onAdjusted runs no code, so an adjustment
 * triggers nothing here.
 */
package app.makeup.ads;

import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.beauty.AdjustLegView;

public class LegViewListener implements AdjustLegView.OnAdjustListener {
  public final AdjustLegActivity activity;

  public LegViewListener(AdjustLegActivity activity) {
    this.activity = activity;
  }

  public void onAdjusted() {
  }
}

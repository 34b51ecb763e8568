/*
 * Shows a face image in a SmallFaceView and, on demand, a side-by-side comparison. The comparing
 * flag picks the mode: CompareClickListener flips it through the static helpers and then calls
 * refreshView, which reruns updateVisibility to swap the visible views. In comparison mode the
 * left image is FaceUtils.cachedBitmap and the right is whatever SmallFaceView.getBitmap returns
 * at that moment.
 */
package app.makeup.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.makeup.ads.face.FaceUtils;
import support.compat.app.CompatActivity;

import com.tallerel.makeup.R;
import com.tallerel.makeup.beauty.SmallFaceView;

public class CompareActivity extends CompatActivity {

    public ImageView imageView;
    public ImageView resultView;
    public View previewView;
    public SmallFaceView smallFaceView;
    public Button compareButton;
    /**
     * Starts false, so the activity opens with SmallFaceView shown and the preview hidden.
     */
    public boolean comparing = false;

    /**
     * These static helpers are how CompareClickListener reads and changes the activity's state.
     */
    public static boolean isComparing(CompareActivity activity) {
        return activity.comparing;
    }

    public static boolean setComparing(CompareActivity activity, boolean comparing) {
        return activity.comparing = comparing;
    }

    public static Button getCompareButton(CompareActivity activity) {
        return activity.compareButton;
    }

    public static void refreshView(CompareActivity activity) {
        activity.updateVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_face);
        resultView = findViewById(R.id.imgResult);
        imageView = findViewById(R.id.img);
        previewView = findViewById(R.id.showPreview);
        smallFaceView = findViewById(R.id.smallFaceView);
        compareButton = findViewById(R.id.compare);
        compareButton.setOnClickListener(new CompareClickListener(this));
        // Works on the shared FaceUtils.cachedBitmap, which must be set before this activity starts.
        smallFaceView.setBitmap(FaceUtils.cachedBitmap);
        updateVisibility();
    }

    public final void updateVisibility() {
        previewView.setVisibility(comparing ? View.VISIBLE : View.GONE);
        smallFaceView.setVisibility(comparing ? View.GONE : View.VISIBLE);
        if (comparing) {
            imageView.setImageBitmap(FaceUtils.cachedBitmap);
            // Both images are set only when entering comparison, so the right image is a snapshot
            // of the SmallFaceView bitmap at the moment of the toggle.
            resultView.setImageBitmap(smallFaceView.getBitmap());
        }
    }
}

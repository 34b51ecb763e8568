/*
 * Shows FaceUtils.cachedBitmap next to a copy with eye regions enlarged, using landmark data read
 * from the face_point1.json asset. Enlargement runs twice: first around the point from
 * parseEyeCenter, then, on that output, around the right-eye pupil center. Both passes use four
 * times parseEyeSize and a factor of 3.0.
 */
package app.makeup.ads;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;

import app.makeup.ads.face.FaceUtils;
import support.compat.app.CompatActivity;

import com.tallerel.makeup.R;

import java.util.Objects;

import org.json.JSONObject;

public class FaceLandmarkActivity extends CompatActivity {

    public ImageView imageView;
    public ImageView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        resultView = findViewById(R.id.imgResult);
        imageView = findViewById(R.id.img);
        imageView.setImageBitmap(FaceUtils.cachedBitmap);
        // The returned copy is discarded, so this line leaves FaceUtils.cachedBitmap and every view
        // unchanged.
        FaceUtils.cachedBitmap.copy(Bitmap.Config.RGB_565, true);
        String json = FaceUtils.readAssetText(this, "face_point1.json");
        Bitmap firstPass = FaceUtils.enlargeRegion(FaceUtils.cachedBitmap, Objects.requireNonNull(FaceUtils.parseEyeCenter(json)), FaceUtils.parseEyeSize(json) * 4, 3.0F);
        Point point = null;

        try {

            // If any key on the face, landmark, right_eye, right_eye_pupil_center path is missing,
            // the exception is printed and point stays null.
            point = FaceUtils.toPoint((new JSONObject(json)).getJSONObject("face").getJSONObject("landmark").getJSONObject("right_eye").getJSONObject("right_eye_pupil_center"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // So a missing landmark ends in a NullPointerException here, not in an image with only one
        // pass applied.
        Objects.requireNonNull(point);
        Bitmap result = FaceUtils.enlargeRegion(firstPass, point, FaceUtils.parseEyeSize(json) * 4, 3.0F);
        // firstPass is needed only as input to the second pass, so it is recycled before the
        // result is displayed.
        firstPass.recycle();
        this.resultView.setImageBitmap(result);
    }
}

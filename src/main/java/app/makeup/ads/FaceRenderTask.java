/*
 * Runnable that enlarges the eye region of a given bitmap, using face_point1.json landmarks and
 * three times the parsed eye size. It passes the result to MainActivity's handler.
 */
package app.makeup.ads;

import android.graphics.Bitmap;
import android.os.Message;

import app.makeup.ads.face.FaceUtils;

import com.tallerel.makeup.MainActivity;

import java.util.Objects;

public class FaceRenderTask implements Runnable {
  public final MainActivity activity;
  public final Bitmap bitmap;

  public FaceRenderTask(MainActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    String json = FaceUtils.readAssetText(this.activity, "face_point1.json");
    Bitmap result = FaceUtils.enlargeRegion(this.bitmap, Objects.requireNonNull(FaceUtils.parseEyeCenter(json)), FaceUtils.parseEyeSize(json) * 3, 3.0F);
    Message message = Message.obtain();
    // With what set to 1, MainMessageHandler only shows this bitmap in the image view and applies
    // no makeup.
    message.what = 1;
    message.obj = result;
    MainActivity.getHandler(this.activity).sendMessage(message);
  }
}

/*
 * Handles MainActivity's messages whose obj is a Bitmap. With what 0 it applies makeup and saves
 * in the background; with what 1 it only displays the bitmap; anything else is ignored.
 */
package app.makeup.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.tallerel.makeup.MainActivity;

public class MainMessageHandler implements Handler.Callback {
  public final MainActivity activity;

  public MainMessageHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message message) {
    if (message.obj instanceof Bitmap) {
      if (message.what == 0) {
        MainActivity.applyMakeupTo(activity, (Bitmap) message.obj);
        MainActivity.saveInBackgroundTo(activity, (Bitmap) message.obj);
      } else if (message.what == 1) {
        MainActivity.getImageView(activity).setImageBitmap((Bitmap) message.obj);
      }
    }
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }
}

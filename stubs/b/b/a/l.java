// Stand-in for the image loader's request (short name), not the real library.
package b.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import b.b.a.g.f;

import java.io.InputStream;

public class l<T> {
    public final Uri uri;
    // E.g. the circle crop, or null.
    public f options;
    // The cross-fade, or null; the stand-in shows the picture at once.
    public o transition;

    public l(Uri uri) {
        this.uri = uri;
    }

    public l<T> a(f options) {
        this.options = options;
        return this;
    }

    public l<T> a(o transition) {
        this.transition = transition;
        return this;
    }

    // Reads the Uri through the ContentResolver, decodes it, transforms it and shows it.
    public void a(ImageView view) {
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            if (options != null && options.transformation != null) {
                bitmap = options.transformation.transform(bitmap);
            }
            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        } catch (Exception e) {
            // An unreadable Uri leaves the view as it was.
        }
    }
}

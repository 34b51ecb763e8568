// Stand-in for the image loader's entry point (short names), not the real library.
package b.b.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    // The loader for a context.
    public static b_2 b(Context context) {
        return new b_2(context);
    }

    // The request maker for an activity.
    public b_2 a(Activity activity) {
        return new b_2(activity);
    }

    // A request for the picture at the Uri.
    public l<Drawable> a(Uri uri) {
        return new l<>(uri);
    }
}

// Stand-in for the ads SDK's banner view (short name), not the real library.
package b.c.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class f_2 extends View {
    // The last request it loaded, or null.
    public d_2 request;

    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads the banner; the stand-in has no banner to draw.
    public void a(d_2 request) {
        this.request = request;
    }
}

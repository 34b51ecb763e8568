package com.tallerel.makeup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (not a test): mvn -B test -Dtest=StartApp
 * Starts every screen of the package that answers MAIN / LAUNCHER; prints each one's class and shown
 * texts, and writes target/start-<SimpleName>.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            // The explicit class name makes each match start its own screen; NEW_TASK is set
            // because the intent is started from the application context.
            Intent launch = new Intent(main).setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // asSubclass throws ClassCastException if a launcher entry is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // create, start, resume and visible, then the main looper runs what they posted
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // Sized from the laid-out root; a zero width or height would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The path is relative to the working directory, so target must exist there.
            String file = "target/start-" + type.getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file);
        }
    }

    // the texts a user sees: every shown TextView (buttons and inputs included)
    public static void printTexts(View view) {
        // Hidden subtrees are skipped whole, INVISIBLE and GONE alike.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Depth first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Tests MainActivity and the face screens it leads to, under Robolectric. start() sets up the
 * activity and discards the permission request it starts. It then polls the main looper until two
 * eye sample points match. click() presses the first view whose text matches. pattern() builds a
 * 600×800 bitmap in which every pixel differs, so any change shows. Tests check the made-up face,
 * saving a camera picture, picking a photo for the leg editor, and the eye-magnify and small-face
 * screens. Those screens read the shared FaceUtils.cachedBitmap, which the tests replace before
 * building them.
 */
package com.tallerel.makeup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.makeup.ads.CompareActivity;
import app.makeup.ads.FaceLandmarkActivity;
import app.makeup.ads.face.FaceUtils;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the screen, drops its permission request, waits up to 5 s for the enlarged left eye
    static MainActivity start() throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(a).clearNextStartedActivities();
        // Up to 100 tries of 50 ms each. Sleeping gives background work real time, and idle runs
        // what it posted. The loop stops once (230, 360), 20 px right of the left pupil at x 210,
        // shows the same colour as the right pupil at (390, 360).
        for (int i = 0; i < 100 && shown(a.imageView).getPixel(230, 360) != shown(a.imageView).getPixel(390, 360); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text matches; the first match is clicked, and
        // get(0) throws if none is found.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // A face-sized picture with no two pixels alike, so any enlargement or warp shows
    static Bitmap pattern() {
        int[] c = new int[600 * 800];
        // The OR makes alpha opaque, and the low 24 bits are (i × 7919) mod 2^24. Because 7919 is
        // odd, these differ for every i below 2^24, which covers all 480,000 pixels.
        for (int i = 0; i < c.length; i++) c[i] = 0xff000000 | i * 7919;
        return Bitmap.createBitmap(c, 600, 800, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void opensOnMadeUpFaceWithLeftEyeEnlarged() throws Exception {
        MainActivity a = start();
        // face is the shared picture before makeup; shown is what the screen displays.
        Bitmap face = FaceUtils.cachedBitmap, shown = shown(a.imageView);
        // left eyeball grown from radius 15 past 20 px; the right one not
        assertEquals(shown.getPixel(390, 360), shown.getPixel(230, 360));
        assertNotEquals(shown.getPixel(390, 360), shown.getPixel(410, 360));
        // foundation on the face, then lips, cheek, brow, eye shadow and eyeball over it
        int skin = shown.getPixel(300, 180);
        assertNotEquals(face.getPixel(300, 180), skin);
        // Sample points as (x, y) pairs, in the order the comment above lists the parts.
        int[] xy = {300, 590, 210, 470, 205, 285, 210, 320, 390, 360};
        for (int i = 0; i < xy.length; i += 2) {
            assertNotEquals(skin, shown.getPixel(xy[i], xy[i + 1]));
            // painted on a copy: the shared face keeps its plain skin
            assertEquals(face.getPixel(300, 180), face.getPixel(xy[i], xy[i + 1]));
        }
        // Corner (20, 20) lies outside the face and must stay unchanged.
        assertEquals(face.getPixel(20, 20), shown.getPixel(20, 20));
    }

    @Test
    public void cameraSavesThePictureTwice() throws Exception {
        MainActivity a = start();
        // no camera app: nothing starts
        click(a, "Camera");
        // No activity resolves ACTION_IMAGE_CAPTURE yet, so the click starts nothing.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registering a resolver for the capture intent lets the second click start it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(a, "Camera");
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        assertEquals(2, r.requestCode);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera's result carries a 40×30 bitmap in the "data" extra; both saved files must
        // decode to width 40.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Each folder is expected to hold one file, so listFiles()[0] takes it.
        File first = new File(pictures, "saved_images").listFiles()[0];
        File second = new File(pictures, "saved_images_2").listFiles()[0];
        assertEquals(40, BitmapFactory.decodeFile(first.getPath()).getWidth());
        assertEquals(40, BitmapFactory.decodeFile(second.getPath()).getWidth());
        // Only the second copy is handed to the media scanner.
        assertEquals("[" + second + "]", ShadowMediaScannerConnection.getSavedPaths().toString());
    }

    // Presses the button and checks that it starts a chooser for a picture with request code 1
    static IntentForResult pickFrom(MainActivity a, String button) {
        click(a, button);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        // The chooser wraps a GET_CONTENT intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        return r;
    }

    @Test
    public void addPhotoOpensLegEditorWithPick() throws Exception {
        MainActivity a = start();
        IntentForResult r = pickFrom(a, "Add photo");
        shadowOf(a).clearNextStartedActivities();
        // A cancelled pick starts nothing.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, new Intent());
        assertNull(shadowOf(a).getNextStartedActivity());
        Uri picked = Uri.parse("content://pictures/1");
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AdjustLegActivity.class.getName(), next.getComponent().getClassName());
        // The picked URI is passed on as the leg editor's data.
        assertEquals(picked, next.getData());
    }

    @Test
    public void eyeMagnifyEnlargesBothEyes() throws Exception {
        MainActivity a = start();
        click(a, "Eye magnify");
        // The bitmap is replaced after the click but before the screen is built, so that screen
        // reads the pattern during setup.
        FaceUtils.cachedBitmap = pattern();
        FaceLandmarkActivity f = Robolectric.buildActivity(FaceLandmarkActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Bitmap face = FaceUtils.cachedBitmap, result = shown(f.resultView);
        // imageView shows the very same original bitmap, while resultView holds the changed one.
        assertSame(face, shown(f.imageView));
        // beside each pupil (x 210 and 390, y 360) magnified; far from the eyes unchanged
        assertNotEquals(face.getPixel(220, 360), result.getPixel(220, 360));
        assertNotEquals(face.getPixel(400, 360), result.getPixel(400, 360));
        assertEquals(face.getPixel(300, 600), result.getPixel(300, 600));
    }

    @Test
    public void smallFaceWarpsAndCompares() throws Exception {
        MainActivity a = start();
        click(a, "Small face");
        FaceUtils.cachedBitmap = pattern();
        CompareActivity c = Robolectric.buildActivity(CompareActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View face = c.smallFaceView;
        // Down at the view's centre and up 30 px to the right, with no move events in between.
        float x = face.getWidth() / 2f, y = face.getHeight() / 2f;
        face.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 30, y, 0));
        c.compareButton.performClick();
        assertEquals("返回", c.compareButton.getText().toString());
        assertEquals(View.VISIBLE, c.previewView.getVisibility());
        assertEquals(View.GONE, face.getVisibility());
        // The original is shown by identity; the result differs at the picture's centre (300,
        // 400).
        assertSame(FaceUtils.cachedBitmap, shown(c.imageView));
        assertNotEquals(FaceUtils.cachedBitmap.getPixel(300, 400), shown(c.resultView).getPixel(300, 400));
        c.compareButton.performClick();
        assertEquals("对比", c.compareButton.getText().toString());
        assertEquals(View.GONE, c.previewView.getVisibility());
        assertEquals(View.VISIBLE, face.getVisibility());
    }

    @Test
    public void longLegOpensLegEditor() throws Exception {
        // Long leg is expected to open the same picker as Add photo, checked by pickFrom's
        // assertions.
        pickFrom(start(), "Long leg");
    }
}

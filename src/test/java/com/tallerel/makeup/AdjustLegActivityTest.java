/*
 * Drives AdjustLegActivity under Robolectric through its leg-stretch flow. start() writes a
 * 320×160 picture whose red channel encodes its row to a temp PNG, then opens the activity on that
 * file's URI. The Media shadow decodes the file, so the editor receives the real pixels. Helpers
 * send touch sequences to the leg view, route gallery inserts to a byte stream, and read the next
 * started activity or an ad request's npa extra. The tests cover where the lines start, the drag
 * limits, the stretched band, compare/save switching, the delayed save leading to Complete, and
 * the share and new-image buttons. Every test calls start() first because the helpers read the
 * field a that it sets.
 */
package com.tallerel.makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import b.c.b.b.a.f_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.beauty.AdjustLegView;
import com.tallerel.makeup.welcome.WelcomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdjustLegActivityTest.Media.class)
public class AdjustLegActivityTest {
    // Decodes the picked picture (Robolectric's own getBitmap gives a blank one).
    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    /**
     * ARGB_8888 keeps exact colours, so setPixel values and sameAs comparisons survive the
     * lossless PNG round trip.
     */
    Bitmap picture = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
    AdjustLegActivity a;

    // Picks a wide picture whose red is its row and opens the editor on it.
    void start() throws IOException {
        // i walks the pixels row by row: x = i % 320, y = i / 320, and red = y, so every pixel of
        // row 37 is rgb(37, 0, 0). With 160 rows, red stays below 256, which lets a result pixel's
        // red name the source row it came from.
        for (int i = 0; i < 320 * 160; i++) {
            picture.setPixel(i % 320, i / 320, Color.rgb(i / 320, 0, 0));
        }
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        // setup() runs create, start, resume and visible; the Intent's data is the picked
        // picture's URI.
        a = Robolectric.buildActivity(AdjustLegActivity.class, new Intent().setData(Uri.fromFile(file))).setup().get();
        // With a 0 ms advance, only tasks already due on the main looper run.
        idle(0);
    }

    static void idle(int ms) {
        // The main looper's clock advances by ms and the tasks due by then run, so delayed posts
        // can be stepped through exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Presses the leg view at y, moves by each dy in turn with a frame drawn after each, lets go.
    void drag(float y, float... dys) {
        View legs = a.legView;
        // Only y changes between the events; x stays at 9 and the event times and meta state are
        // 0.
        legs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, y, 0));
        for (float dy : dys) {
            y += dy;
            legs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 9, y, 0));
            // A frame is drawn onto a throwaway 320×500 canvas after each move, so any work the
            // view does while drawing runs between moves.
            legs.draw(new Canvas(Bitmap.createBitmap(320, 500, Bitmap.Config.ARGB_8888)));
        }
        legs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 9, y, 0));
    }

    // The gallery's first two new images go to the returned stream.
    ByteArrayOutputStream gallery() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        for (String id : new String[] {"1", "2"}) {
            // Both ids share one stream, so whichever of the first two inserted image URIs the
            // save writes to lands in png.
            shadowOf(a.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), png);
        }
        return png;
    }

    String next() {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that no navigation happened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String npa(Bundle request) {
        // The AdMob adapter's extras bundle is keyed by the adapter class name; this returns null
        // when the request carries no such bundle.
        Bundle extras = request.getBundle(AdMobAdapter.class.getName());
        return extras == null ? null : extras.getString("npa");
    }

    // A chooser for text naming the app and linking its store page.
    static void assertShare(Intent chooser) {
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Try Makeup", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I made my photo with Makeup: https://play.google.com/store/apps/details?id=com.tallerel.makeup",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensOnThePickedPictureWithTheLinesOnIt() throws Exception {
        start();
        assertTrue(a.faceView.bitmap.sameAs(picture));
        assertTrue(((BitmapDrawable) a.imageView.getDrawable()).getBitmap().sameAs(picture));
        // the lines stay within the rows the fitted picture covers
        AdjustLegView legs = a.legView;
        // Fitting scale is min(width / 320, half-height / 80), so the 160-row picture spans mid ±
        // 80 × scale; e.g. a 480×800 view gives mid 400, scale min(1.5, 5) = 1.5, half 120, minY
        // 280 and maxY 520.
        float mid = a.faceView.getHeight() / 2f;
        float half = Math.min(a.faceView.getWidth() / 320f, mid / 80) * 80;
        assertEquals(mid - half, legs.minY, 1);
        assertEquals(mid + half, legs.maxY, 1);
        assertTrue(legs.minY < legs.topLineY && legs.topLineY < legs.bottomLineY && legs.bottomLineY < legs.maxY);
        // Without required consent, no npa value is expected in the banner request.
        assertNull(npa(((f_2) a.findViewById(R.id.adView_banner)).request.a));
        assertTrue(a.interstitial.a_5.b());
    }

    @Test
    public void withConsentNeededTheAdsAskForNpa() throws Exception {
        // Marking the user as in the EEA before start() makes both ad requests expected to carry
        // npa "1".
        ConsentInformation.a(RuntimeEnvironment.getApplication()).setInEea(true);
        start();
        assertEquals("1", npa(((f_2) a.findViewById(R.id.adView_banner)).request.a));
        assertEquals("1", npa(a.interstitial.a_5.request));
        // closing the interstitial opens Complete
        a.interstitial.a_5.c();
        // The start posted by the close runs on the looper, so the looper is idled before reading
        // it.
        idle(0);
        assertEquals(Complete.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void draggingALineStretchesTheBandBetweenThem() throws Exception {
        start();
        AdjustLegView legs = a.legView;
        int top = legs.topLineY;
        int bottom = legs.bottomLineY;
        // steps past the limits are refused
        drag(top, -1000);
        drag(bottom, 1000);
        assertEquals(top, legs.topLineY);
        assertEquals(bottom, legs.bottomLineY);
        drag(top, -20);
        drag(bottom, 20);
        assertEquals(bottom + 20, legs.bottomLineY);
        // the picture's rows in the band now fill 1.1 * 1.1 times as many rows
        float fit = (legs.maxY - legs.minY) / 160;
        Rect band = legs.getRect();
        // The band's edges are converted back to picture rows; e.g. band.top 310 with minY 280 and
        // fit 1.5 gives row 20.
        int from = Math.round((band.top - legs.minY) / fit);
        int to = Math.round((band.bottom - legs.minY) / fit);
        int rows = 0;
        // Each result pixel's red names a source row, so this counts how many result rows show a
        // source row in [from, to).
        for (int y = 0; y < 160; y++) {
            int row = Color.red(a.cachedBitmap.getPixel(9, y));
            rows += row >= from && row < to ? 1 : 0;
        }
        // Two 1.1 stretches give 1.21, so a band of 40 source rows should fill about 48 rows,
        // allowing 2 for rounding.
        assertEquals((to - from) * 1.21, rows, 2);
        // The face view and the result view are expected to hold the very same result bitmap
        // object.
        assertSame(a.cachedBitmap, a.faceView.bitmap);
        assertSame(a.cachedBitmap, ((BitmapDrawable) a.resultView.getDrawable()).getBitmap());
        // a line follows the finger in half-pixel steps, and on past the other line
        top = legs.topLineY;
        bottom = legs.bottomLineY;
        // Ten half-pixel moves must add up to 5, although the line positions are ints.
        drag(bottom, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
        assertEquals(bottom + 5, legs.bottomLineY);
        // The finger goes from top to bottom + 10, crossing the bottom line that now sits at
        // bottom + 5, and then 5 further. The assertions expect the values bottom + 5 and bottom +
        // 15 afterwards.
        drag(top, bottom + 10 - top, 5);
        assertEquals(bottom + 5, legs.topLineY);
        assertEquals(bottom + 15, legs.bottomLineY);
    }

    @Test
    public void compareShowsThePreviewAndSaveThenGoesBack() throws Exception {
        start();
        a.compareButton.performClick();
        assertEquals(View.VISIBLE, a.previewPanel.getVisibility());
        assertEquals(View.VISIBLE, a.saveButton.getVisibility());
        assertEquals("Back to edit", a.compareButton.getText().toString());
        a.compareButton.performClick();
        assertEquals(View.VISIBLE, a.operatePanel.getVisibility());
        assertEquals(View.GONE, a.saveButton.getVisibility());
        assertEquals("Compare with original", a.compareButton.getText().toString());
    }

    @Test
    public void saveWritesThePngThenTheAdLeadsToComplete() throws Exception {
        start();
        // A stretch is made first, because a save with no stretch only shows a toast (see the next
        // test).
        drag(a.legView.bottomLineY, 20);
        a.compareButton.performClick();
        ByteArrayOutputStream png = gallery();
        a.saveButton.performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        // Nothing is written at 199 ms; the next 1 ms reaches 200 ms, when the write and the
        // insert are expected.
        idle(199);
        assertEquals(0, png.size());
        idle(1);
        // The first insert is the gallery entry: external images, PNG, under the DCIM relative
        // path.
        ShadowContentResolver.InsertStatement insert = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        ContentValues values = insert.getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("DCIM/saved_slim_long_leg_images", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The written bytes decode back to the edited bitmap.
        assertTrue(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).sameAs(a.cachedBitmap));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        // the loaded interstitial showed and its closing opened Complete
        assertFalse(a.interstitial.a_5.b());
        assertEquals(Complete.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveBeforeAStretchOnlyToastsAndWithNoAdCompleteOpensAtOnce() throws Exception {
        start();
        ByteArrayOutputStream png = gallery();
        a.compareButton.performClick();
        a.saveButton.performClick();
        idle(200);
        // With no stretch, save shows the hint, writes nothing, closes no dialog and starts
        // nothing.
        assertEquals("Move the green line to select the area", ShadowToast.getTextOfLatestToast());
        assertEquals(0, png.size());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertNull(next());
        // with no interstitial loaded, Complete opens at once
        a.interstitial.a_5.loaded = false;
        drag(a.legView.bottomLineY, 20);
        a.saveButton.performClick();
        idle(200);
        assertEquals(Complete.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void newImageGoesToWelcomeAndShareOffersTheApp() throws Exception {
        start();
        // The chooser started by share is checked by assertShare.
        a.findViewById(R.id.share).performClick();
        assertShare(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.new_image).performClick();
        assertEquals(WelcomeActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }
}

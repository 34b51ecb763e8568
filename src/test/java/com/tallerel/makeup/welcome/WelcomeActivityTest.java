/*
 * Robolectric tests for the welcome screen: its startup video and title fade, the hidden form,
 * full screen, the storage permission request, the native ad and how stored or answered consent
 * shapes its request, picture picking, sign-up navigation, showing the account after a return, and
 * how the custom video and form views measure and take focus. The static helpers take an activity
 * or activity class, so they work for any screen with the same ad template and consent flow. Ad
 * loading and SDK start answer through posts to the main looper, so each check of the ad first
 * drains that looper through idle.
 */
package com.tallerel.makeup.welcome;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.GoogleSignUpActivity;
import com.tallerel.makeup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Expected template backgrounds: with no consent set up the welcome screen's ad is PURPLE, and
     * in the EEA consent tests it is WHITE.
     */
    public static final int PURPLE = 0xFF6A1B9A, WHITE = 0xFFFFFFFF;

    /**
     * setup() runs create, start and resume; idle then runs what those steps posted, such as the
     * ad loader's answer.
     */
    static WelcomeActivity start() {
        return idle(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    public static <T> T idle(T t) {
        // Runs every task already due on the main looper, then hands t back so calls can be
        // chained.
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    // the screen's ad has this background and npa extra (null: a plain request)
    public static void assertAd(Activity a, int colour, String npa) {
        TemplateView t = a.findViewById(R.id.my_template_avoid);
        // A null ad here means the loader's posted answer has not run yet.
        assertNotNull(t.nativeAd);
        assertEquals(colour, ((ColorDrawable) t.getBackground()).getColor());
        // Request extras are keyed by the adapter's class name; a request built without network
        // extras has no such bundle, which the check maps to null.
        Bundle extras = t.nativeAd.request.a.getBundle(AdMobAdapter.class.getName());
        assertEquals(npa, extras == null ? null : extras.getString("npa"));
    }

    // starts the screen in the EEA with the stored consent status
    public static <A extends Activity> A startInEea(Class<A> type, ConsentStatus status) {
        // EEA and status are set before the activity is built, so its startup reads them.
        ConsentInformation info = ConsentInformation.a(RuntimeEnvironment.getApplication());
        info.setInEea(true);
        info.setConsentStatus(status);
        return idle(Robolectric.buildActivity(type).setup().get());
    }

    // no ad until the user answers the shown consent form with the button
    public static void pick(Activity a, int button) {
        assertNull(((TemplateView) a.findViewById(R.id.my_template_avoid)).nativeAd);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Clicking the button answers the form; idle then lets the ad load that the answer starts
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(a);
    }

    // stored consent chooses the ad's request; unknown consent waits for the form's answer
    public static void assertConsentChoosesAd(Class<? extends Activity> type) {
        assertAd(startInEea(type, ConsentStatus.PERSONALIZED), WHITE, null);
        assertAd(startInEea(type, ConsentStatus.NON_PERSONALIZED), WHITE, "1");
        // Unknown consent shows the form: positive gives a plain request, negative the npa "1"
        // extra, matching the two stored cases above.
        Activity a = startInEea(type, ConsentStatus.UNKNOWN);
        pick(a, DialogInterface.BUTTON_POSITIVE);
        assertAd(a, WHITE, null);
        a = startInEea(type, ConsentStatus.UNKNOWN);
        pick(a, DialogInterface.BUTTON_NEGATIVE);
        assertAd(a, WHITE, "1");
    }

    @Test
    public void opens() {
        // animation frames wait for the clock
        ShadowChoreographer.setPaused(true);
        WelcomeActivity a = start();
        // The video plays from a file in the app's private files directory; a non-empty file and a
        // matching VideoView path show it was written before playback was set.
        File video = a.getFileStreamPath("welcome.mp4");
        assertTrue(video.length() > 0);
        assertEquals(video.getPath(), shadowOf(a.videoView).getVideoPath());
        // the first frame starts the fade in, at its full in 4 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The 0.05 tolerance allows for the frame timing of the paused choreographer.
        assertEquals(1f, a.appNameView.getAlpha(), 0.05f);
        assertEquals(View.VISIBLE, a.appNameView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After another 4 s the title is hidden; INVISIBLE keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.appNameView.getVisibility());
        // the form's bottom edge sits at the screen top
        assertTrue(a.formView.getHeight() > 0);
        // With a laid-out form whose bottom is at 300, translationY must be -300 to lift it fully
        // above the screen.
        assertEquals(-a.formView.getBottom(), a.formView.getTranslationY(), 0);
        assertFalse(a.getActionBar().isShowing());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Write external storage is the only permission asked for at start.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // With nobody signed in the sign-up button shows; after sign-in it is GONE.
        assertEquals(View.VISIBLE, a.rightButton.getVisibility());
    }

    @Test
    public void showsPurpleAd() {
        // Without EEA consent state the request carries no npa extra and the template is purple.
        assertAd(start(), PURPLE, null);
    }

    @Test
    public void startPicksPicture() {
        WelcomeActivity a = start();
        // The left button starts a chooser for result with request code 1, wrapping an image pick
        // intent.
        a.leftButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The queue is cleared so the next checks see only what each result starts.
        shadowOf(a).clearNextStartedActivities();
        // A cancelled result starts nothing; an OK result with data opens AdjustLegActivity
        // carrying the picked Uri.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
        Uri picture = Uri.parse("content://media/1");
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AdjustLegActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture, next.getData());
    }

    @Test
    public void rightButtonOpensSignUp() {
        WelcomeActivity a = start();
        a.rightButton.performClick();
        assertEquals(GoogleSignUpActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsAccountAfterSignUp() throws Exception {
        // The controller is kept so the lifecycle can be driven by hand after the account is
        // stored.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity a = c.get();
        // a red photo, and the user signs in meanwhile
        File photo = new File(a.getCacheDir(), "me.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle x = new Bundle();
        x.putString("displayName", "Ann Lee");
        x.putString("id", "42");
        x.putString("photoUrl", Uri.fromFile(photo).toString());
        // The account is stored while the screen is running, as if sign-up had finished in another
        // screen.
        GoogleSignInAccount.setLast(a, GoogleSignInAccount.from(x));
        // Leaving and returning runs restart, start and resume, where the screen reads the last
        // account.
        c.pause().stop().restart().start().resume();
        TextView name = a.findViewById(R.id.userid);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Ann Lee", name.getText().toString());
        ImageView uim = a.findViewById(R.id.uim);
        Bitmap shown = ((BitmapDrawable) uim.getDrawable()).getBitmap();
        assertEquals(View.VISIBLE, uim.getVisibility());
        // The corner pixel is fully transparent because the photo is shown circle-cropped; the
        // centre keeps the red.
        assertEquals(0, shown.getPixel(0, 0));
        assertEquals(0xFFFF0000, shown.getPixel(20, 20));
        assertEquals(View.GONE, a.rightButton.getVisibility());
        // Once signed in, the screen plays cool.mp4 instead of welcome.mp4.
        File video = a.getFileStreamPath("cool.mp4");
        assertTrue(video.length() > 0);
        assertEquals(video.getPath(), shadowOf(a.videoView).getVideoPath());
    }

    @Test
    public void consentChoosesAd() {
        // The same consent helper checks any screen with this ad setup.
        assertConsentChoosesAd(WelcomeActivity.class);
    }

    @Test
    public void viewsMeasureAndFocus() {
        // a square video
        MyVideoView video = new MyVideoView(RuntimeEnvironment.getApplication());
        // VideoView's private video size is set by reflection, as if a 100×100 video were loaded,
        // without decoding a file.
        ReflectionHelpers.setField(video, "mVideoWidth", 100);
        ReflectionHelpers.setField(video, "mVideoHeight", 100);
        // Exact specs on both sides give the exact width, 300, whatever the video's aspect.
        video.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(200, EXACTLY));
        assertEquals(300, video.getMeasuredWidth());
        // not exact on both sides: VideoView keeps the video square
        video.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(200, UNSPECIFIED));
        // Width exact at 300 and height unspecified: the 1:1 video gives a height of 300.
        assertEquals(300, video.getMeasuredHeight());
        FormView form = new FormView(RuntimeEnvironment.getApplication());
        // Turning focus off on the form passes on to both of its inputs.
        form.setFocusable(false);
        assertFalse(form.firstInput.isFocusable());
        assertFalse(form.secondInput.isFocusable());
    }
}

/*
 * Exercises the Complete screen under Robolectric. start() builds and sets up the activity, then
 * idles the main looper so posted dialogs and ad loads run. press() clicks a button of the latest
 * AlertDialog and idles again. Tests cover the saved toast, the native template and banner ads
 * with and without required consent, the consent form's two answers, the rating prompt, and how a
 * stored preference stops the prompt. start() may be called several times in one test; each call
 * builds a new activity in the same application, so preferences and consent state carry over
 * between calls.
 */
package com.tallerel.makeup;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.google.ads.consent.ConsentStatus.*;
import static com.tallerel.makeup.AdjustLegActivityTest.npa;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import b.c.b.b.a.f_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompleteTest {
    Complete c;

    void start() {
        c = Robolectric.buildActivity(Complete.class).setup().get();
        // Runs tasks posted during setup, such as showing the rating dialog.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Presses a button of the latest dialog.
    static AlertDialog press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling after the click lets its posted results, such as a started activity, run before
        // the caller asserts.
        idle();
        return dialog;
    }

    TemplateView template() {
        return c.findViewById(R.id.my_template_avoid);
    }

    void assertStarted(String what) {
        Intent intent = shadowOf(c).getNextStartedActivity();
        // Intents for other screens name a component; the store link has none, so its data string
        // is compared instead.
        assertEquals(what, intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName());
    }

    @Test
    public void opensWithToastAdsAndTheRatingPrompt() {
        start();
        assertEquals("saved: '/saved_slim_long_leg_images' folder, You can view it in your gallery app.", ShadowToast.getTextOfLatestToast());
        assertEquals(0xff6a1b9a, ((ColorDrawable) template().getBackground()).getColor());
        assertNull(npa(template().nativeAd.request.a));
        assertNull(npa(((f_2) c.findViewById(R.id.adView_banner)).request.a));
        ShadowAlertDialog rating = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Saved successfully", rating.getTitle());
        assertEquals("Do you like the result? Please rate the app.", rating.getMessage());
        assertEquals(R.drawable.star5es5green, shadowOf(((ImageView) rating.getView()).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withConsentNeededTheAdFollowsTheStatusOrTheForm() {
        ConsentInformation consent = ConsentInformation.a(RuntimeEnvironment.getApplication());
        consent.setInEea(true);
        // stored personalized, non-personalized; unknown, then the form's two choices
        ConsentStatus[] stored = {PERSONALIZED, NON_PERSONALIZED, UNKNOWN, UNKNOWN};
        for (int i = 0; i < 4; i++) {
            consent.setConsentStatus(stored[i]);
            start();
            // Under EEA the banner carries npa "1" in all four runs, whatever the status.
            assertEquals("1", npa(((f_2) c.findViewById(R.id.adView_banner)).request.a));
            if (i > 1) {
                // With an unknown status, the native ad is not requested until the form is
                // answered.
                assertNull(template().nativeAd);
                assertSame(c.consentForm.dialog, press(i == 2 ? BUTTON_POSITIVE : BUTTON_NEGATIVE));
            }
            assertEquals(Color.WHITE, ((ColorDrawable) template().getBackground()).getColor());
            // Odd i expects npa "1" (NON_PERSONALIZED and the negative answer); even i expects
            // none (PERSONALIZED and the positive answer).
            assertEquals(i % 2 == 1 ? "1" : null, npa(template().nativeAd.request.a));
        }
    }

    @Test
    public void ratingPromptAndTheButtons() {
        String store = "market://details?id=com.tallerel.makeup";
        start();
        // The negative button dismisses the prompt and starts nothing.
        AlertDialog rating = press(BUTTON_NEGATIVE);
        assertFalse(rating.isShowing());
        assertNull(shadowOf(c).getNextStartedActivity());
        // it comes back; OK stores TrueLike and opens the store page
        start();
        // The left argument is evaluated before the assignment, so this checks that the new start
        // showed a new prompt, meaning the negative answer stored nothing.
        assertNotSame(rating, rating = press(BUTTON_POSITIVE));
        assertStarted(store);
        assertTrue(c.getSharedPreferences("isTrueLikeThisApp", 0).getBoolean("TrueLike", false));
        start();
        // Once TrueLike is stored, a new start shows no further prompt: the latest dialog is still
        // the one pressed.
        assertSame(rating, ShadowAlertDialog.getLatestAlertDialog());
        c.findViewById(R.id.rating).performClick();
        assertStarted(store);
        c.findViewById(R.id.openphoto).performClick();
        // The openphoto button starts nothing here.
        assertNull(shadowOf(c).getNextStartedActivity());
        c.findViewById(R.id.share).performClick();
        AdjustLegActivityTest.assertShare(shadowOf(c).getNextStartedActivity());
        c.findViewById(R.id.new_image).performClick();
        assertStarted(com.tallerel.makeup.welcome.WelcomeActivity.class.getName());
        assertTrue(c.isFinishing());
    }
}

/*
 * Tests the sign-in screen under Robolectric, reusing WelcomeActivityTest's helpers for idling, ad
 * checks and consent cases. start() builds the activity and passes it through idle, which returns
 * it. One test walks through the sign-in result, first cancelled and then successful, and checks
 * that the account name reaches the Welcome screen. Another stores a last signed-in account before
 * start, so the screen forwards at once.
 */
package com.tallerel.makeup;

import static com.tallerel.makeup.welcome.WelcomeActivityTest.PURPLE;
import static com.tallerel.makeup.welcome.WelcomeActivityTest.assertAd;
import static com.tallerel.makeup.welcome.WelcomeActivityTest.assertConsentChoosesAd;
import static com.tallerel.makeup.welcome.WelcomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.tallerel.makeup.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignUpActivityTest {

    static GoogleSignUpActivity start() {
        return idle(Robolectric.buildActivity(GoogleSignUpActivity.class).setup().get());
    }

    @Test
    public void signInOpensWelcome() {
        GoogleSignUpActivity a = start();
        SignInButton button = a.findViewById(R.id.sign_in_button);
        assertEquals(1, button.size);
        button.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(669, signIn.requestCode);
        // Clearing the started list ensures the later reads see only what the results cause.
        shadowOf(a).clearNextStartedActivities();
        // cancelled: no account
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data must start nothing and leave the screen open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The successful result carries the display name and id as extras.
        Intent account = new Intent().putExtra("displayName", "Ann Lee").putExtra("id", "42");
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, account);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Building Welcome from the forwarded intent checks that the name travels inside it.
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals("Ann Lee", ((TextView) w.findViewById(R.id.userid)).getText().toString());
    }

    @Test
    public void signedInGoesStraightOn() {
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.e = "ann@example.com";
        // The account is stored before start, so setup finds a signed-in user.
        GoogleSignInAccount.setLast(RuntimeEnvironment.getApplication(), account);
        GoogleSignUpActivity a = start();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsPurpleAd() {
        assertAd(start(), PURPLE, null);
    }

    @Test
    public void consentChoosesAd() {
        assertConsentChoosesAd(GoogleSignUpActivity.class);
    }
}

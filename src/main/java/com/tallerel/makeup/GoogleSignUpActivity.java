/*
 * Runs the sign-up screen: onCreate either prepares an ad-consent form or requests a native ad,
 * then builds the sign-in options and client and wires the sign-in button. The button starts one
 * of three sign-in intents under signInRequestCode, and onActivityResult turns the reply into a
 * task that holds the account or an exception before passing it to onAccountResolved. onStart runs
 * the same account check, so a returning user skips the button. onCreate must run first, since it
 * sets context and signInClient.
 */
package com.tallerel.makeup;

import a.b.a.C;
import a.b.a.m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import app.makeup.ads.ConsentFormHandler;
import app.makeup.ads.ConsentInfoHandler;
import app.makeup.ads.GoogleSignUpNativeAdBinder;

import b.c.b.b.a.c_2;
import b.c.b.b.a.d_2;
import b.c.b.b.b.a.a.a.h;
import b.c.b.b.b.a.a.b_2;
import b.c.b.b.b.a.a.g;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.tallerel.makeup.welcome.WelcomeActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class GoogleSignUpActivity extends m implements View.OnClickListener {
    /**
     * Shared by startActivityForResult in onClick and the check in onActivityResult; replies with
     * any other code are ignored.
     */
    public int signInRequestCode = 669;
    public b.c.b.b.b.a.a.a_2 signInClient;
    public Context context;
    public ConsentForm consentForm;

    /**
     * Goes on only when C.a(context) gives a non-null account: WelcomeActivity starts and finish()
     * drops this screen from the back stack, so Back does not return to sign-up.
     */
    public void onAccountResolved(GoogleSignInAccount account) {
        GoogleSignInAccount googleSignInAccount = C.a(context);
        if (googleSignInAccount != null) {
            String personName = googleSignInAccount.f;
            String personGivenName = googleSignInAccount.l;
            String personFamilyName = googleSignInAccount.m;
            String personEmail = googleSignInAccount.e;
            String personId = googleSignInAccount.c_3;
            Uri personPhoto = googleSignInAccount.g;
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.signInRequestCode) {
            b_2 signInResult = h.a(intent);
            GoogleSignInAccount account = signInResult.b();
            b.c.b.b.k.b_2<GoogleSignInAccount> task;
            // A passing status with an account yields a task already completed with that account;
            // otherwise the task is built from the status, so a failure travels inside it instead
            // of being thrown here.
            if (signInResult.a().b() && account != null) {
                b.c.b.b.k.h<GoogleSignInAccount> completedTask = new b.c.b.b.k.h<>();
                completedTask.a(account);
                task = completedTask;
            } else {
                task = C.a(C.a(signInResult.a()));
            }
            try {
                // Reading the task either yields the account or throws b.c.b.b.d.a.b_2, which is
                // caught and turned into a null argument.
                onAccountResolved(task.a(b.c.b.b.d.a.b_2.class));
            } catch (b.c.b.b.d.a.b_2 e) {
                onAccountResolved(null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sign_in_button) {
            b.c.b.b.b.a.a.a_2 client = this.signInClient;
            Context context = client.a_5;
            Intent intent;
            // c() - 1 makes the client's value a zero-based index, so a c() of 1 reads g.a[0];
            // case 1 sets the APPAUTH_SIGN_IN action, case 2 keeps the intent as built, and any
            // other value sets NO_IMPL.
            switch (g.a[client.c() - 1]) {
                case 1:
                    h.a.a("getFallbackSignInIntent()");
                    intent = h.a(context, client.c);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                case 2:
                    intent = h.a(context, client.c);
                    break;
                default:
                    h.a.a("getNoImplementationSignInIntent()");
                    intent = h.a(context, client.c);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
            }
            startActivityForResult(intent, this.signInRequestCode);
        }
    }


    // set up the ad consent form or the native ad, then the Google sign-in client
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_up);

        //preparation for AD
        context = this;
        // When e() is true only the consent form is prepared and no ad is requested in this call;
        // when false the native ad loads at once.
        boolean consentNeeded = ConsentInformation.a(context).e();
        c_2 adLoader = null;
        // consent has to be asked for
        if (consentNeeded) {
            String publisherId = "pub-0000000000000000";
            ConsentInformation consentInformation = ConsentInformation.a(context);
            String[] publisherIds = {publisherId};
            consentInformation.a(publisherIds, new ConsentInfoHandler(this));

            URL privacyUrl = null;
            try {
                String privacyLink = "https://privacy-policy.example/SlimLongLegsPrivacyPolicy.html";
                privacyUrl = new URL(privacyLink);
            } catch (MalformedURLException e) {
                e.printStackTrace(); }
            // The form gets ConsentFormHandler as its listener and is kept in consentForm; this
            // method does not show it.
            consentForm = new ConsentForm.Builder(context, privacyUrl)
                    .a(new ConsentFormHandler(this))
                    .c()
                    .b()
                    .a();
        } else {
            // init AD, Load google native ad
            String appId= "ca-app-pub-0000000000000000~0000000000";
            C.b(context, appId);
            String signUpAdId = "ca-app-pub-0000000000000000/0000000000";
            C.b((Object) context, (Object) "context cannot be null");
            Nba adLoaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, signUpAdId);
            GoogleSignUpNativeAdBinder googleSignUpNativeAdBinder = new GoogleSignUpNativeAdBinder(this);
            // A failed listener attach is only logged; the loader is still built.
            try {
                adLoaderBuilder.a(new mb(googleSignUpNativeAdBinder));
            } catch (RemoteException e) {
                C.d("Failed to add google native ad listener", e);
            }
            try {
                adLoader = new c_2(context, adLoaderBuilder.da());
            } catch (RemoteException e) {
                C.c("Failed to build AdLoader.", e);
            }
            // adLoader stays null when building failed, and then no ad request is sent.
            if (adLoader != null) adLoader.a(new d_2.a_2().a());
        }

        // Starts from the preset GoogleSignInOptions.f, adds GoogleSignInOptions.b to the copied
        // builder's a_5 collection and builds the options the client gets.
        GoogleSignInOptions signInOptions = GoogleSignInOptions.f;
        GoogleSignInOptions.a_2 optionsBuilder = new GoogleSignInOptions.a_2(signInOptions);
        optionsBuilder.a_5.add(GoogleSignInOptions.b);
        signInOptions = optionsBuilder.a();


        C.a(signInOptions);

        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInClient = new b.c.b.b.b.a.a.a_2(this, signInOptions);

        signInButton.setSize(1);
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        final ImageView ava = findViewById(R.id.ava);
    }

    //automatically log into an account that have signed into, doesn't require further user authentication
    @Override
    public void onStart() {
        super.onStart();
        onAccountResolved(C.a(this));
    }
}

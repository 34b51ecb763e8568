/*
 * Final screen after a save: it shows a toast, a banner ad, consent handling or a native ad, a
 * one-time rating prompt and navigation buttons. When ConsentInformation's e() is true, it
 * requests a consent update and builds the consent form. Otherwise it loads a native ad straight
 * into CompleteNativeAdBinder with a plain request. The same check picks the banner's request and
 * listener.
 */
package com.tallerel.makeup;

import a.b.a.C;
import a.b.a.m;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.makeup.ads.CompleteAdEventListener;
import app.makeup.ads.CompleteAdLoadListener;
import app.makeup.ads.CompleteNativeAdBinder;
import app.makeup.ads.CompleteNoOpClick;
import app.makeup.ads.CompleteShareClick;
import app.makeup.ads.CompleteToWelcomeClick;
import app.makeup.ads.ConsentFormCallback;
import app.makeup.ads.ConsentUpdateListener;
import app.makeup.ads.RatingClickListener;
import app.makeup.ads.rating.RatingDialogListener;

import b.c.b.b.a.c_2;
import b.c.b.b.a.d_2;
import b.c.b.b.a.f_2;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.net.MalformedURLException;
import java.net.URL;

public class Complete  extends m {
    /**
     * Set to this activity in onCreate and used for the consent and ad calls.
     */
    public Context context;
    /**
     * Built only in the consent branch of onCreate and stays null on the other branch.
     */
    public ConsentForm consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        context = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        t().d();
        if (ConsentInformation.a(this.context).e()) {
            ConsentInformation consentInformation = ConsentInformation.a(context);
            String[] publisherIds = {"pub-0000000000000000"};
            // The update request starts before consentForm is assigned below, so a listener that
            // reads that field before the assignment would see null.
            consentInformation.a(publisherIds, new ConsentUpdateListener(this));
            URL privacyUrl = null;
            // The literal URL is well formed; a malformed one would leave privacyUrl null and pass
            // null to the builder.
            try {
                privacyUrl = new URL("https://privacy.example/SlimLongLegsPrivacyPolicy.html");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Uses the app.makeup.ads ConsentFormCallback, not the app.welcome.callbacks one, and
            // keeps the built form in consentForm.
            consentForm = new ConsentForm.Builder(context, privacyUrl)
                    .a(new ConsentFormCallback(this))
                    .c()
                    .b()
                    .a();
        } else {
            c_2 adLoader = null;
            C.b(context, "ca-app-pub-0000000000000000~0000000000");
            C.b((Object) context, (Object) "context cannot be null");
            // This branch builds the loader the same way as the welcome callbacks, but binds the
            // ad through CompleteNativeAdBinder.
            Nba loaderBuilder = b.a.a.a.a_2.a(Gba.a.c,context, "ca-app-pub-0000000000000000/0000000001");
            CompleteNativeAdBinder completeNativeAdBinder = new CompleteNativeAdBinder(this);
            try {
                loaderBuilder.a(new mb(completeNativeAdBinder));
            } catch (RemoteException e) {
                C.d("Failed to add google native ad listener", e);
            }
            try {
                adLoader = new c_2(context, loaderBuilder.da());
            } catch (RemoteException e) {
                C.c("Failed to build AdLoader.", e);
            }
            // Loads a plain request; if building failed, adLoader is null and no ad loads.
            if (adLoader != null) adLoader.a(new d_2.a_2().a());
        }

        f_2 adView;
        d_2 request;
        // The same consent check runs again: npa=1 extras go with CompleteAdLoadListener, or a
        // plain request with CompleteAdEventListener; both load the one adView_banner.
        if (ConsentInformation.a(this).e()) {
            C.a(this, new CompleteAdLoadListener(this));
            adView = findViewById(R.id.adView_banner);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new d_2.a_2()
                    .a(AdMobAdapter.class, extras)
                    .a();
        } else {
            C.a(this, new CompleteAdEventListener(this));
            adView = findViewById(R.id.adView_banner);
            request = new d_2.a_2().a();
        }
        adView.a(request);
        //saved successfully
        Toast.makeText(this, "saved: '/saved_slim_long_leg_images' folder, You can view it in your gallery app.", Toast.LENGTH_LONG).show();

        try {
            // The prompt keeps appearing until something stores TrueLike = true.
            final SharedPreferences trueLikePreferences = getSharedPreferences("isTrueLikeThisApp", MODE_PRIVATE);
            // A missing key reads as false, so on a first launch the prompt shows.
            if (!trueLikePreferences.getBoolean("TrueLike", false)) {
                // One RatingDialogListener serves both buttons, and setCancelable(false) blocks
                // back and outside touches, so the dialog closes only through ok or cancel.
                Dialog.OnClickListener clickListener = new RatingDialogListener(this);
                ImageView imgView = new ImageView(this);
                imgView.setImageResource(R.drawable.star5es5green);
                imgView.setAdjustViewBounds(true);
                new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                        .setTitle(getString(R.string.Save_Success))
                        .setMessage(getString(R.string.you_better))
                        .setPositiveButton(android.R.string.ok, clickListener)
                        .setNegativeButton(android.R.string.cancel, clickListener)
                        .setView(imgView)
                        .setCancelable(false)
                        .show();
            }
        } catch (Exception e) { }
        // Any exception from the preference read or the dialog is swallowed, so these buttons are
        // still wired.
        Button openphoto = findViewById(R.id.openphoto);
        Button new_image = findViewById(R.id.new_image);
        Button share = findViewById(R.id.share);
        Button rating = findViewById(R.id.rating);
        openphoto.setOnClickListener(new CompleteNoOpClick(this));
        new_image.setOnClickListener(new CompleteToWelcomeClick(this));
        rating.setOnClickListener(new RatingClickListener(this));
        share.setOnClickListener(new CompleteShareClick(this));
    }
}

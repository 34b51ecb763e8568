/*
 * Welcome screen that loops a video copied from raw resources into app storage, fades the app name
 * in and out, and in onCreate either builds an ad consent form or loads a native ad. onStart then
 * calls showAccount, which, if C.a(this) returns an account, hides the right button, switches to a
 * second video and loads the profile picture into an image view. While pageState is NONE the left
 * button picks an image that onActivityResult hands to AdjustLegActivity, and the right button
 * opens GoogleSignUpActivity. In LOGIN or SIGN_UP a click slides the form out and returns to NONE.
 * The static getters expose the form, name view and context to code holding the activity.
 */
package com.tallerel.makeup.welcome;

import a.b.a.C;
import a.b.a.m;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import b.b.a.b_2;
import b.b.a.c.d.a.k;
import b.b.a.c.d.c.c;
import b.b.a.g.f;
import b.b.a.l;
import b.b.a.o;
import b.c.b.b.a.c_2;
import b.c.b.b.a.d_2;
import b.c.b.b.h.a.Gba;
import b.c.b.b.h.a.Nba;
import b.c.b.b.h.a.mb;
import app.welcome.callbacks.ConsentFormCallback;
import app.welcome.callbacks.ConsentStatusListener;
import app.welcome.callbacks.HideOffscreenTask;
import app.welcome.callbacks.HideOnAnimationEnd;
import app.welcome.callbacks.LoopingPlayerListener;
import app.welcome.callbacks.PurpleNativeAdListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.tallerel.makeup.AdjustLegActivity;
import com.tallerel.makeup.GoogleSignUpActivity;
import com.tallerel.makeup.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WelcomeActivity extends m implements View.OnClickListener {

    // indicates whether to show login fields or sign up fields
    enum PageState {
        /**
         * In this class pageState is only ever assigned NONE; LOGIN and SIGN_UP are states the
         * click handler can leave but not enter.
         */
        NONE,
        LOGIN,
        SIGN_UP;
    }

    /**
     * Set in onCreate and used by playVideo and onDestroy; showAccount, called from onStart,
     * relies on onCreate having already run.
     */
    public VideoView videoView;

    public Button leftButton, rightButton;
    public FormView formView;
    public TextView appNameView;

    /**
     * Built only when consent is needed; otherwise it stays null.
     */
    public ConsentForm consentForm;

    public PageState pageState = PageState.NONE;

    /**
     * The same object as this, assigned in onCreate.
     */
    public Context context;
    /**
     * With an account, hides the right button, swaps the background to cool.mp4 and shows the name
     * and picture views; with null it changes nothing, so the welcome video and both buttons stay.
     */
    public void showAccount(GoogleSignInAccount acct){
        GoogleSignInAccount googleAccount = C.a(this);

        if(googleAccount != null){
            String name = googleAccount.f;
            String givenName = googleAccount.l;
            String familyName = googleAccount.m;
            String mail = googleAccount.e;
            String id = googleAccount.c_3;
            Uri uri = googleAccount.g;
            rightButton.setVisibility(View.GONE);

            // getFileStreamPath resolves the name in the same private files directory that
            // openFileOutput writes to, so this check sees a copy made on an earlier run.
            File video = getFileStreamPath("cool.mp4");
            // copy the bundled video into app storage when it is missing
            if(!video.exists()){
                try (FileOutputStream outputStream = openFileOutput("cool.mp4",Activity.MODE_PRIVATE);
                     InputStream inputStream = getResources().openRawResource(R.raw.cool)) {

                    byte[] buffer = new byte[1024];
                    int len;

                    // Copies in 1 KB chunks; read returns -1 at end of stream, and only len bytes
                    // of each chunk are written, so a final short read of 300 bytes writes 300,
                    // not 1024.
                    while ((len = inputStream.read(buffer)) != -1){
                        outputStream.write(buffer,0,len);
                    }

                }catch (FileNotFoundException ex){
                    ex.printStackTrace();
                }catch (IOException ex){
                    ex.printStackTrace();
                    // A partial copy would pass the check below and never be copied again.
                    deleteFile("cool.mp4");
                }

                // Re-resolved after the copy; if the file still does not exist, the activity fails
                // at once instead of playing nothing.
                video = getFileStreamPath("cool.mp4");

                if (!video.exists()) { // something not right
                    throw new RuntimeException("video file has problem, are you sure you have welcome_video.mp4 in res/raw folder?");
                }
            }

            playVideo(video);

            TextView uid= findViewById(R.id.userid);
            uid.setVisibility(View.VISIBLE);
            uid.setText(name);
            ImageView imageView = findViewById(R.id.uim);
            imageView.setVisibility(View.VISIBLE);
            // cross-fade for the profile picture
            b.b.a.g.b.a_2 animation = new b.b.a.g.b.a_2(300, true);
            // The request gets the photo URI and its options first and imageView last, with the
            // transition holding the 300 ms animation attached before the target is set.
            l<Drawable> request = b_2.b(this).a(this).a(uri).a(new f().a(new k(),true));
            o transition = new c();
            C.a(animation, "Argument must not be null");
            transition.a = animation;
            request.a(transition);
            request.a(imageView);

        }
    }

    /**
     * Order matters: setContentView must come before every findViewById, and videoView must be
     * found before playVideo uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any permission request is asynchronous, so setup continues without waiting for the
        // user's answer.
        checkStoragePermission();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.welcome);

        // hide the action bar
        t().d();
        context = this;

        ConsentInformation consentInformation = ConsentInformation.a(context);
        boolean needConsent = consentInformation.e();
        // When consent is needed, the status listener is registered and a form is built; otherwise
        // ads are initialised and requested at once.
        if(needConsent) {
            String[] publisherIds = {"pub-0000000000000000"};
            ConsentInformation.a(context).a(publisherIds, new ConsentStatusListener(this));
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://policy.example/privacy.html");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            consentForm = new ConsentForm.Builder(context, privacyUrl)
                    .a(new ConsentFormCallback(this))
                    .c()
                    .b()
                    .a();
        }else{
            // show ads directly without asking for consent
            C.b(context,"ca-app-pub-0000000000000000~0000000000");

            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            C.b((Object)context, (Object)"context cannot be null");
            // Adding the listener and building the loader are in separate try blocks, so a
            // RemoteException from the first still lets the loader be built and asked to load.
            Nba adLoaderBuilder = b.a.a.a.a_2.a(Gba.a.c, context, adUnitId);
            try{
                adLoaderBuilder.a(new mb(new PurpleNativeAdListener(this)));
            }catch (RemoteException ex){
                C.d("Failed to add google native ad listener", ex);
            }

            try{
                c_2 adLoader = new c_2(context, adLoaderBuilder.da());
                adLoader.a(new d_2.a_2().a());
            }catch (RemoteException ex){
                C.c("Failed to build AdLoader.",ex);
            }
        }

        videoView = findViewById(R.id.videoView);
        leftButton = findViewById(R.id.buttonLeft);
        rightButton = findViewById(R.id.buttonRight);

        // Top level Container
        ViewGroup container = findViewById(R.id.container);

        formView = findViewById(R.id.formView);

        appNameView = findViewById(R.id.appName);

        // runs once the form has been laid out
        formView.post(new HideOffscreenTask(this));

        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        File video = getFileStreamPath("welcome.mp4");
        // copy the bundled video into app storage when it is missing
        if(!video.exists()){
            // Same copy-once routine as in showAccount, here for the default welcome video.
            try (FileOutputStream outputStream = openFileOutput("welcome.mp4",Activity.MODE_PRIVATE);
                 InputStream inputStream = getResources().openRawResource(R.raw.welcome)) {

                byte[] buffer = new byte[1024];
                int len;

                while ((len = inputStream.read(buffer)) != -1){
                    outputStream.write(buffer,0,len);
                }

            }catch (FileNotFoundException ex){
                ex.printStackTrace();
            }catch (IOException ex){
                ex.printStackTrace();
                // A partial copy would pass the check below and never be copied again.
                deleteFile("welcome.mp4");
            }

            video = getFileStreamPath("welcome.mp4");

            if (!video.exists()) { // something not right
                throw new RuntimeException("video file has problem, are you sure you have welcome_video.mp4 in res/raw folder?");
            }
        }

        // Plays first; when an account is present, showAccount in onStart, which runs after
        // onCreate, replaces it with cool.mp4.
        playVideo(video);

        // Alpha goes 0 to 1 over 4000 ms, then one REVERSE repeat takes it back to 0 over another
        // 4000 ms; the listener added after start still receives the end event about 8 s later.
        ObjectAnimator appNameAlphaAnimation = ObjectAnimator.ofFloat(appNameView, "alpha", 0f, 1f);
        appNameAlphaAnimation.setDuration(4000);
        appNameAlphaAnimation.setRepeatCount(1);
        appNameAlphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
        appNameAlphaAnimation.start();
        appNameAlphaAnimation.addListener(new HideOnAnimationEnd(this));
    }

    /**
     * Sets the path and MATCH_PARENT size; this method never calls start, so what happens once the
     * video is prepared is up to LoopingPlayerListener.
     */
    public final void playVideo(File file){
        String path = file.getPath();
        videoView.setVideoPath(path);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(param);

        videoView.setOnPreparedListener(new LoopingPlayerListener(this));
    }

    /**
     * Request code 1 is the one the image picker in onClick uses; the chosen image's URI becomes
     * the data of the AdjustLegActivity intent unchanged, and cancelled picks or a null intent do
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            Uri imageUri = data.getData();
            Intent legIntent = new Intent(this,AdjustLegActivity.class);
            legIntent.setData(imageUri);
            startActivity(legIntent);
        }
    }

    /**
     * offscreenY is the form's bottom edge, so translating by its negative puts that bottom on the
     * parent's top edge: a form with top 600 and height 400 moves up 1000 px, fully out of view.
     */
    @Override
    public void onClick(View v) {
        int top = formView.getTop();
        int objectHeight = formView.getHeight();
        int offscreenY = top + objectHeight;

        switch (pageState) {
            case NONE:
                // Identity comparison against the two stored buttons; clicks from any other view
                // do nothing in this state.
                if (v == leftButton) {
                    // open pictures
                    Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");
                    // Request code 1 ties this pick to the check in onActivityResult.
                    startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"),1);
                } else if (v == rightButton) {
                    Intent signUpIntent = new Intent(this, GoogleSignUpActivity.class);
                    startActivity(signUpIntent);
                }

                break;

            // Both form states slide the form up while fading it over 500 ms and return to NONE;
            // they differ only in the right button's new label.
            case LOGIN:
                formView.animate().translationY(offscreenY * -1).alpha(0)
                        .setDuration(500).start();
                pageState = PageState.NONE;
                leftButton.setText(R.string.button_start);
                rightButton.setText("Login");
                break;
            case SIGN_UP:
                formView.animate().translationY(offscreenY * -1).alpha(0)
                        .setDuration(500).start();
                pageState = PageState.NONE;
                leftButton.setText(R.string.button_start);
                rightButton.setText(R.string.button_Review);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // stop video
        super.onDestroy();
        // Runs after super.onDestroy while videoView is still referenced, releasing the media
        // player behind the view.
        videoView.stopPlayback();
    }

    /**
     * Plain field reads; each returns null if called before onCreate assigns the field.
     */
    public  static FormView getFormView(WelcomeActivity activity) {
        return activity.formView;
    }

    public static TextView getAppNameView(WelcomeActivity activity) {
        return activity.appNameView;
    }

    public static Context getAppContext(WelcomeActivity activity) {
        return activity.context;
    }

    /**
     * Runs after onCreate and again each time the activity becomes visible, so the account check
     * and video swap repeat, though the file copy happens only once.
     */
    @Override
    public void onStart() {
        super.onStart();
        GoogleSignInAccount account = C.a(this);
        showAccount(account);
    }

    /**
     * Same value as the picker's request code; the two cannot clash, since permission results
     * arrive in onRequestPermissionsResult and picks in onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 1;

    /**
     * Returns true below API 23, where permissions are granted at install, or when already
     * granted; otherwise it asks for the permission and returns false before the user has
     * answered.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0+
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // no permission
                a.h.a.b_2.a(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_PERMISSION);
                return false;
            }
        }

        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so the length check guards index 0,
        // which holds the single permission requested.
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}

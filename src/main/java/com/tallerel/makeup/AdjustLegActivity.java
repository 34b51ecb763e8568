/*
 * Opens a picture passed as the intent's data, shows it in the face and image views beside an
 * editing panel, and saves a result as a PNG. onCreate loads the source bitmap, starts a banner ad
 * and an interstitial ad, wires the buttons to helper listeners and posts LegLimitTask to run
 * after layout. The previewing flag, applied by updatePreviewState, decides whether the preview
 * panel or the operate panel shows. saveBitmap writes the image and dismisses the progress dialog.
 * It then either hands off to the interstitial or goes straight to Complete and finishes.
 */
package com.tallerel.makeup;

import a.b.a.C;
import a.b.a.m;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import app.makeup.ads.AdjustLegAdEventListener;
import app.makeup.ads.AdjustLegAdLoadListener;
import app.makeup.ads.AdjustLegCompleteListener;
import app.makeup.ads.AdjustLegShareClick;
import app.makeup.ads.AdjustLegToComplete;
import app.makeup.ads.AdjustLegToWelcomeClick;
import app.makeup.ads.LegLimitTask;
import app.makeup.ads.LegViewListener;
import app.makeup.ads.SaveClickListener;
import app.makeup.ads.ToggleCompareClick;

import b.c.b.b.a.d_2;
import b.c.b.b.a.f_2;
import b.c.b.b.a.h_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.tallerel.makeup.beauty.AdjustLegView;
import com.tallerel.makeup.beauty.SmallFaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AdjustLegActivity extends m {
    /**
     * The image being worked on; onCreate points it at sourceBitmap, so both start as the same
     * object.
     */
    public Bitmap bitmap;
    public Button saveButton;
    public ImageView resultView;
    public AdjustLegView legView;
    public View operatePanel;
    /**
     * True while the preview panel is shown; updatePreviewState reads it and setPreviewing changes
     * it.
     */
    public boolean previewing = false;
    public View previewPanel;
    public ImageView imageView;
    public Button compareButton;
    public Bitmap sourceBitmap;
    public Bitmap cachedBitmap;
    public Context activityContext;
    public SmallFaceView faceView;
    public h_2 interstitial;
    /**
     * Must be assigned before saveBitmap runs, since that method dismisses it without a check.
     */
    public ProgressDialog progressDialog;

    //save as png
    public final Uri saveBitmap(Context context, Bitmap b, String saveDirName, String picName) throws IOException {
        Uri imageUri = null;
        OutputStream fos = null;
        File file = null;

        // On Android 10 and later the image goes through MediaStore into DCIM/saveDirName; picName
        // is stored without an added .png, and the MIME type marks it as PNG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, picName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + saveDirName);
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);

        } else {
            // Older versions write straight to the public DCIM folder; mkdir makes only the last
            // directory, so DCIM itself must exist.
            File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + saveDirName);
            if (!imagePath.exists()) {
                imagePath.mkdir();
            }
            // Example: picName "leg1" becomes DCIM/saveDirName/leg1.png here.
            file = new File(imagePath, picName + ".png");
            fos = new FileOutputStream(file);
        }
        try {
            // PNG is lossless, so compress ignores the quality of 100.
            b.compress(Bitmap.CompressFormat.PNG,  100, fos);
            fos.flush();
        } finally {
            // Closed even when writing throws; the caller then dismisses the dialog.
            fos.close();
        }

        // Only the pre-Q path sets file; its Uri replaces the null imageUri, and a media scan
        // makes the new file visible to gallery apps, which the MediaStore insert already does on
        // Q and later.
        if(file != null){
            imageUri = Uri.fromFile(file);
            String[] strings = new String[]{file.toString()};
            MediaScannerConnection.scanFile(context, strings, null, null);
        }
        progressDialog.dismiss();
        //to complete activity with ad
        if (interstitial.a_5.b()) {
            interstitial.a_5.c();
        } else {
            Intent intent = new Intent(this, Complete.class);
            startActivity(intent);
            finish();
        }
        // On Q and later this is the MediaStore Uri; on older versions it is a file Uri.
        return imageUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        activityContext = this;
        Uri uri = intent.getData();
        try {
            this.sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable picture leaves nothing to edit, so the screen closes.
            finish();
            return;
        }
        setContentView(R.layout.activity_long_leg);
        legView = findViewById(R.id.longLegView);
        faceView = findViewById(R.id.smallFaceView);
        operatePanel = findViewById(R.id.showOperate);
        resultView = findViewById(R.id.imgResult);
        imageView = findViewById(R.id.img);
        this.previewPanel = findViewById(R.id.showPreview);

        Button new_image = findViewById(R.id.new_image);
        Button share = findViewById(R.id.share);
        f_2 adView;
        d_2 request;
        // Both branches load the same R.id.adView_banner. When ConsentInformation's e() is true,
        // the request carries npa=1 extras and C.a gets AdjustLegAdLoadListener; otherwise a plain
        // request goes with AdjustLegAdEventListener.
        if (ConsentInformation.a(this).e()) {
            C.a(this, new AdjustLegAdLoadListener(this));
            adView = findViewById(R.id.adView_banner);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new d_2.a_2()
                    .a(AdMobAdapter.class, extras)
                    .a();
        } else {
            C.a(this, new AdjustLegAdEventListener(this));
            adView = findViewById(R.id.adView_banner);
            request = new d_2.a_2().a();
        }
        adView.a(request);
        // The interstitial is loaded here, well before any save, and the two branches differ only
        // in the npa extras and in the listener set: AdjustLegCompleteListener or
        // AdjustLegToComplete.
        if (ConsentInformation.a(this).e()) {
            interstitial = new h_2(this);
            // Insert the Ad Unit ID
            interstitial.a("ca-app-pub-0000000000000000/0000000002");
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            d_2 adRequest = new d_2.a_2()
                    .a(AdMobAdapter.class, extras)
                    .a();
            //Load Fullscreen ad
            interstitial.a_5.a(adRequest.a);
            interstitial.a(new AdjustLegCompleteListener(this));
        }
        else {
            interstitial = new h_2(this);
            // Insert the Ad Unit ID
            interstitial.a("ca-app-pub-0000000000000000/0000000002");
            //Load Fullscreen ad
            d_2 adRequest = new d_2.a_2().a();
            interstitial.a_5.a(adRequest.a);
            interstitial.a(new AdjustLegToComplete(this));
        }

        new_image.setOnClickListener(new AdjustLegToWelcomeClick(this));
        share.setOnClickListener(new AdjustLegShareClick(this));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        t().d();

        saveButton = findViewById(R.id.save_image_button);
        saveButton.setOnClickListener(new SaveClickListener(this));
        // previewing still holds its initial false here, so the save button starts hidden.
        if (!previewing) {
            saveButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }
        compareButton = findViewById(R.id.compare);
        compareButton.setOnClickListener(new ToggleCompareClick(this));
        // Editing starts from the unmodified source picture, with face view operations turned off.
        bitmap = sourceBitmap;
        faceView.setEnableOperate(false);
        faceView.setBitmap(bitmap);
        imageView.setImageBitmap(bitmap);
        // post queues LegLimitTask on faceView's message queue, so it runs after onCreate returns,
        // when the view has normally been laid out.
        faceView.post(new LegLimitTask(this));
        this.updatePreviewState();
    }

    /**
     * These static pass-throughs give other classes the same access as the public fields;
     * setPreviewing returns the stored value but changes no panel until refreshPreviewState is
     * called.
     */
    public static Uri saveBitmapFor(AdjustLegActivity activity, Context context, Bitmap bitmap, String saveDirName, String picName)
            throws IOException {
        return activity.saveBitmap(context, bitmap, saveDirName, picName);
    }

    public static boolean isPreviewing(AdjustLegActivity activity) {
        return activity.previewing;
    }

    public static boolean setPreviewing(AdjustLegActivity activity, boolean previewing) {
        activity.previewing = previewing;
        return previewing;
    }

    public static Button getCompareButton(AdjustLegActivity activity) {
        return activity.compareButton;
    }

    public static Button getSaveButton(AdjustLegActivity activity) {
        return activity.saveButton;
    }

    public static void refreshPreviewState(AdjustLegActivity activity) {
        activity.updatePreviewState();
    }

    public static Bitmap getBitmap(AdjustLegActivity activity) {
        return activity.bitmap;
    }

    public static SmallFaceView getFaceView(AdjustLegActivity activity) {
        return activity.faceView;
    }

    /**
     * getBodyFrame returns operatePanel, the panel hidden while previewing.
     */
    public static View getBodyFrame(AdjustLegActivity activity) {
        return activity.operatePanel;
    }

    public static AdjustLegView getLegView(AdjustLegActivity activity) {
        return activity.legView;
    }

    public static ImageView getResultView(AdjustLegActivity activity) {
        return activity.resultView;
    }

    /**
     * Shows exactly one of the preview and operate panels, and sets a new LegViewListener on
     * legView on every call.
     */
    public final void updatePreviewState() {
        this.previewPanel.setVisibility(previewing ? View.VISIBLE : View.GONE);
        operatePanel.setVisibility(previewing ? View.GONE : View.VISIBLE);
        legView.setListener(new LegViewListener(this));
    }
}

/*
 * Hosts the makeup screen: onCreate loads sample_face.png into the shared FaceUtils.cachedBitmap
 * and posts a mutable copy to handler as message 0. applyMakeup paints nine layers onto a bitmap
 * from the face points in face_point1.json and asset images, then shows it in imageView. The
 * gallery button (request code 1) forwards the chosen image to AdjustLegActivity, while the camera
 * button (request code 2) saves the returned thumbnail twice, the second copy rotated by the EXIF
 * orientation read back from the first. onDestroy recycles the shared bitmap.
 */
package com.tallerel.makeup;

import a.b.a.m;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.makeup.ads.CompareActivity;
import app.makeup.ads.FaceLandmarkActivity;
import app.makeup.ads.FaceRenderTask;
import app.makeup.ads.MainMessageHandler;
import app.makeup.ads.face.FaceUtils;
import app.makeup.ads.face.MakeupDrawing;
import app.makeup.ads.face.MakeupType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends m {

    /**
     * Assigned in onCreate; applyMakeup writes to it, so it must not be called before onCreate.
     */
    public ImageView imageView;

    /**
     * Created during construction on the main thread, so MainMessageHandler handles each message
     * on that thread even when it was sent from another one.
     */
    public Handler handler = new Handler(new MainMessageHandler(this));

    /**
     * Paints the layers in list order onto the given bitmap itself, so later layers lie over
     * earlier ones: foundation first, contact lenses last. The bitmap must be mutable because
     * Canvas rejects an immutable one; that failure, like any exception from a layer, is caught
     * and logged and ends the loop, and the bitmap is still shown with whatever was drawn. A null
     * bitmap skips painting and clears the view.
     */
    public final void applyMakeup(Bitmap bitmap) {
        List<MakeupType> layers = new ArrayList<>();
        layers.add(MakeupType.FOUNDATION);
        layers.add(MakeupType.LIP);
        layers.add(MakeupType.BLUSH);
        layers.add(MakeupType.BROW);
        layers.add(MakeupType.EYE_SHADOW);
        layers.add(MakeupType.EYE_LASH);
        layers.add(MakeupType.EYE_DOUBLE);
        layers.add(MakeupType.EYE_LINE);
        layers.add(MakeupType.EYE_CONTACT);

        if (bitmap != null) {
            try {
                Canvas canvas = new Canvas(bitmap);
                // The landmark JSON is read once, and each layer derives its path from the same
                // text.
                String jsonstr = FaceUtils.readAssetText(this, "face_point1.json");

                for(MakeupType type : layers){
                    switch(type){
                        case LIP:
                            MakeupDrawing.drawLip(canvas, FaceUtils.getLipPath(jsonstr),Color.RED,120);
                            break;
                        case FOUNDATION:
                            MakeupDrawing.drawFoundation(canvas, FaceUtils.getFacePath(jsonstr),Color.WHITE,80);
                            break;
                        case BLUSH:
                            Bitmap blushBitmap = FaceUtils.loadAssetBitmap(this,"face_blush.png");
                            Path blushPath = FaceUtils.getBlushPath(jsonstr);
                            // setAlpha(100) of 255 draws the blush at about 39% opacity; with a
                            // null source rect the whole image is scaled into the bounds of the
                            // blush path.
                            Paint pBlush = new Paint();
                            pBlush.setAlpha(100);
                            RectF rectF = new RectF();
                            blushPath.computeBounds(rectF,true);
                            canvas.drawBitmap(blushBitmap, null ,rectF, pBlush);
                            break;
                        case BROW:
                            Bitmap browBitmap = FaceUtils.loadAssetBitmap(this, "brow.png");
                            Path browPath = FaceUtils.getBrowPath(jsonstr);
                            Paint pBrow = new Paint();
                            pBrow.setAlpha(100);
                            rectF = new RectF();
                            browPath.computeBounds(rectF,true);
                            // the bottom 30 pixels of the brow image are left out
                            Rect srcRect = new Rect(0, 0, browBitmap.getWidth(),
                                    browBitmap.getHeight() - 30);
                            // For a 200 x 100 brow image the source rect is 200 x 70, stretched
                            // into the brow path's bounds at alpha 100.
                            canvas.drawBitmap(browBitmap,srcRect,rectF,pBrow);
                            break;
                        case EYE_SHADOW:
                            MakeupDrawing.Attributes attr = new MakeupDrawing.Attributes();
                            attr.leftPoint = new Point(74,160);
                            attr.middlePoint = new Point(155, 102);
                            attr.rightPoint = new Point(229,160);
                            // The left, top and right edges of sourceRect repeat leftPoint.x,
                            // middlePoint.y and rightPoint.x (74, 102, 229); its bottom, 184, sits
                            // below the side points at y 160.
                            attr.sourceRect = new Rect(74,102,229,184);
                            attr.imageName = "eye_shadow.png";
                            MakeupDrawing.drawEyeShadow(this, canvas, attr,FaceUtils.getLeftEyePath(jsonstr), FaceUtils.getEyeAreaPath(jsonstr),150);
                            break;

                        case EYE_LINE:
                            attr = new MakeupDrawing.Attributes();
                            attr.leftPoint = new Point(298,276);
                            attr.middlePoint = new Point(440, 216);
                            attr.rightPoint = new Point(604,266);
                            attr.imageName = "eye_line.png";
                            MakeupDrawing.drawEyeImage(this, canvas, attr,FaceUtils.getEyeAreaPath(jsonstr),100,false);
                            break;
                        case EYE_DOUBLE:
                            attr = new MakeupDrawing.Attributes();
                            attr.leftPoint = new Point(285,288);
                            attr.middlePoint = new Point(459, 213);
                            attr.rightPoint = new Point(633,288);
                            attr.imageName = "double_eye.png";
                            //double eye
                            MakeupDrawing.drawEyeImage(this, canvas, attr,FaceUtils.getEyeAreaPath(jsonstr),150,false);
                            break;
                        case EYE_LASH:
                            attr = new MakeupDrawing.Attributes();
                            attr.leftPoint = new Point(90, 148);
                            attr.middlePoint = new Point(246, 83);
                            attr.rightPoint = new Point(405,136);
                            // Only the lash layer also sets a bottom image, with its own three
                            // anchor points next to the top image's three.
                            attr.bottomLeftPoint = new Point(45,8);
                            attr.bottomMiddlePoint = new Point(65,187);
                            attr.bottomRightPoint = new Point(342,32);
                            attr.imageName = "lash_res_top.png";
                            attr.bottomImageName = "lash_res_bottom.png";
                            MakeupDrawing.drawEyeImage(this, canvas, attr,FaceUtils.getEyeAreaPath(jsonstr),80,false);
                            break;
                        case EYE_CONTACT:
                            Bitmap eyeBitmap = FaceUtils.loadAssetBitmap(this,"eye.png");
                            Path eyePath = FaceUtils.getLeftEyePath(jsonstr);
                            Path eyePath2 = FaceUtils.getRightEyePath(jsonstr);
                            MakeupDrawing.drawEyeContact(canvas, eyeBitmap, eyePath,eyePath2 , FaceUtils.getEyeballPath(jsonstr), 120);
                            Paint pStroke = new Paint();
                            pStroke.setColor(Color.WHITE);
                            pStroke.setStyle(Paint.Style.STROKE);
                            break;
                    }
                }
                } catch (Exception e) {
                e.printStackTrace();
               }
        }
        this.imageView.setImageBitmap(bitmap);
	}

    /**
     * Rotates about the origin, and createBitmap then fits the whole turned image, so width and
     * height swap for 90 and 270 degrees: a 100 x 50 bitmap rotated by 90 comes back 50 x 100.
     * Filtering is on for smoother edges.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    public static ImageView getImageView(MainActivity mainActivity){
        return mainActivity.imageView;
    }

    public static Handler getHandler(MainActivity main){
        return main.handler;
    }

    public static void applyMakeupTo(MainActivity main, Bitmap bmp){
        main.applyMakeup(bmp);
    }

    public static void saveInBackgroundTo(MainActivity main, Bitmap bitmap) { main.saveInBackground(bitmap);}

    public void Acamera(View view)
    {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Started only when some app can take a picture; otherwise the tap does nothing. Without
        // an output file the camera returns a small bitmap in the "data" extra, read in
        // onActivityResult under request code 2.
        if(cameraIntent.resolveActivity(getPackageManager())!=null) {
            startActivityForResult(cameraIntent, 2);
        }
    }

    /**
     * Writes the bitmap into Pictures/saved_images, reads the orientation back from that file,
     * rotates the bitmap when the tag is 90, 180 or 270, writes the result into
     * Pictures/saved_images_2 and asks the media scanner to index that second file. An IOException
     * from reading EXIF goes to the caller.
     */
    public final void saveBitmap(Bitmap bitmap) throws IOException {
        String type = "saved_images";
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/" + type);
        myDir.mkdirs();
        Random generator = new Random();
        // n lies between 0 and 9999, so a draw of 42 gives Image-42.jpg; a name already on disk is
        // deleted first, so a repeated number replaces the older picture.
        int n = generator.nextInt(10000);


        String fname = "Image-"+ n +".jpg";
        File file = new File (myDir, fname);
        if (file.exists ()) {
            file.delete ();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // Without the first file there is no orientation to read and nothing to copy.
            return;
        }

        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // A missing tag gives ORIENTATION_UNDEFINED, which, like every value other than the three
        // rotations, leaves the bitmap as it is.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
        }
        type = "saved_images_2";
        root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        myDir = new File(root + "/" + type);
        myDir.mkdirs();

        // A fresh random number is drawn, so the two copies need not share a name.
        fname = "Image-"+ generator.nextInt(10000) +".jpg";
        file = new File (myDir, fname);
        if (file.exists ()) file.delete ();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The scan runs even if the second write failed; the callback only logs the path and the
        // content URI.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri)
                    {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }


                });

    }//saveBitmap

    public void addphoto(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 routes the picked image to the AdjustLegActivity branch of
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }


    public final void saveInBackground(Bitmap bitmap) {
        // Each call starts a new thread that runs FaceRenderTask with this activity and the
        // bitmap.
        new Thread(new FaceRenderTask(this, bitmap)).start();
    }

    public void enterEyeMagnify(View view){
        startActivity(new Intent(this, FaceLandmarkActivity.class));
    }

    public void enterLongLeg(View view){
        addphoto(view);
    }

    public void enterSmallFace(View view) { startActivity(new Intent(this, CompareActivity.class)); }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK and a non-null intent, so cancelled picks and captures are
        // ignored.
        if(requestCode == 1 && resultCode == RESULT_OK && data != null)
        {
            Uri uri = data.getData();
            Intent legIntent = new Intent(this,AdjustLegActivity.class);
            legIntent.setData(uri);
            startActivity(legIntent);
        }
        else if(requestCode == 2 && resultCode == RESULT_OK && data != null)
        {
            Bundle extras = data.getExtras();
            Bitmap bitmap = (Bitmap) extras.get("data");
            try {
                // The IOException from saveBitmap is logged here, so a failed save leaves the
                // screen unchanged.
                saveBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageView = findViewById(R.id.img);
        // The layers are painted on a mutable copy, so the shared original stays clean for the
        // eye-magnify and face-slimming screens.
        FaceUtils.cachedBitmap = FaceUtils.loadAssetBitmap(this, "sample_face.png");
        handler.sendMessage(handler.obtainMessage(0, FaceUtils.cachedBitmap.copy(Bitmap.Config.ARGB_8888, true)));

        checkStoragePermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so an absent or already recycled bitmap is left alone; after this, other screens
        // that read FaceUtils.cachedBitmap find null.
        if (FaceUtils.cachedBitmap != null && !FaceUtils.cachedBitmap.isRecycled()) {
            FaceUtils.cachedBitmap.recycle();
            FaceUtils.cachedBitmap = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * Below API level M the storage permission comes with installation, so true is returned. From
     * M on it returns true only when the permission is already granted; otherwise it passes the
     * permission with request code 1 to a.h.a.b_2.a and returns false.
     */
    public boolean checkStoragePermission(){
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                return true;
            }else{
                a.h.a.b_2.a(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }else{
            return true;
        }
    }
}

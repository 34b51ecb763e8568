package com.tallerel.makeup.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted inside the view; while operating is on, a drag pushes the picture
 * through a warp mesh, so a face can be slimmed.
 */
public class SmallFaceView extends View {

    /**
     * Cells per side of the warp mesh.
     */
    public static final int MESH = 40;

    public Bitmap bitmap;

    /**
     * Mesh vertices as (x, y) pairs in bitmap pixels; the picture is drawn stretched over them.
     */
    public float[] verts = new float[(MESH + 1) * (MESH + 1) * 2];

    /**
     * The vertices and the start point, in bitmap pixels, of the current drag.
     */
    public float[] dragVerts;
    public float downX;
    public float downY;

    /**
     * On unless turned off: the face-slimming screen never sets it, the leg screen turns it off.
     */
    public boolean enableOperate = true;

    /**
     * Filtering smooths the picture where mesh cells stretch it.
     */
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SmallFaceView(Context context) {
        super(context);
    }

    public SmallFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // An even grid over the whole picture, so it first shows unwarped.
            for (int i = 0; i < verts.length / 2; i++) {
                // Vertex i sits at row i / 41, column i % 41; on an 800 x 600 picture vertex 42
                // starts at (20, 15).
                verts[i * 2] = i % (MESH + 1) * bitmap.getWidth() / (float) MESH;
                verts[i * 2 + 1] = i / (MESH + 1) * bitmap.getHeight() / (float) MESH;
            }
        }
        invalidate();
    }

    /**
     * Returns a new bitmap of the picture with its warp, at the picture's own size.
     */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // verts must hold (MESH + 1) squared vertices for this call.
        new Canvas(result).drawBitmapMesh(bitmap, MESH, MESH, verts, 0, null, 0, paint);
        return result;
    }

    public void setEnableOperate(boolean enableOperate) {
        this.enableOperate = enableOperate;
    }

    /**
     * View pixels per bitmap pixel when the whole picture fits inside the view.
     */
    public float fitScale() {
        // Needs a picture. A 1080 x 1920 view and an 800 x 600 picture give min(1.35, 3.2) = 1.35.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /**
     * The share of the view's height the fitted picture covers, 0 without a picture or a height.
     */
    public float getScale() {
        // With those sizes, 600 * 1.35 / 1920 is about 0.42.
        return bitmap == null || getHeight() == 0 ? 0 : bitmap.getHeight() * fitScale() / getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            float scale = fitScale();
            canvas.save();
            // Centres the fitted picture, then scales so the mesh's bitmap pixels land on it.
            canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmapMesh(bitmap, MESH, MESH, verts, 0, null, 0, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableOperate || bitmap == null) {
            return false;
        }
        float scale = fitScale();
        // The touch point in bitmap pixels.
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * scale) / 2) / scale;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * scale) / 2) / scale;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A drag that starts off the picture is not taken, so its moves never come.
            if (x < 0 || y < 0 || x > bitmap.getWidth() || y > bitmap.getHeight()) {
                return false;
            }
            downX = x;
            downY = y;
            // A snapshot, so each move is measured from the drag's start rather than piling up.
            dragVerts = verts.clone();
        } else if (dragVerts != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            // The lift also warps, so the picture ends where the finger left it.
            warp(x - downX, y - downY);
            invalidate();
        }
        // True keeps the moves of this gesture coming to the view.
        return true;
    }

    /**
     * Moves the vertices near the drag's start by the drag (dx, dy) from where they were when it
     * began, fully at the start and fading to nothing at a fifth of the picture's shorter side.
     */
    public void warp(float dx, float dy) {
        // An 800 x 600 picture gives a radius of 120 px.
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 5f;
        float r2 = radius * radius;
        float m2 = dx * dx + dy * dy;
        for (int i = 0; i < verts.length / 2; i++) {
            float vx = dragVerts[i * 2] - downX;
            float vy = dragVerts[i * 2 + 1] - downY;
            float d2 = vx * vx + vy * vy;
            // Rows and columns 0 and MESH are the border.
            int row = i / (MESH + 1);
            int col = i % (MESH + 1);
            // Border vertices stay put, so the picture keeps filling its frame. A longer drag
            // lowers the weight, which keeps the mesh from folding over itself.
            float w = d2 < r2 && row % MESH != 0 && col % MESH != 0 ? (r2 - d2) / (r2 - d2 + m2) : 0;
            // At the drag's start with r2 14400 and a 60 px drag, w is 14400 / 18000 = 0.8, so the
            // vertex moves 0.64 of the drag, 38.4 px.
            verts[i * 2] = dragVerts[i * 2] + dx * w * w;
            verts[i * 2 + 1] = dragVerts[i * 2 + 1] + dy * w * w;
        }
    }
}

/*
 * Checks under Robolectric that a SmallFaceView with operating switched off ignores a drag: the
 * down event at 50,50 is not consumed, and after the up at 70,50 the mesh vertices are exactly as
 * before.
 */
package com.tallerel.makeup.beauty;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallFaceViewTest {

    @Test
    public void dragIgnoredWhileOperatingOff() {
        SmallFaceView view = new SmallFaceView(RuntimeEnvironment.getApplication());
        view.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        view.setEnableOperate(false);
        // The copy is taken after the bitmap and layout have built the mesh, so only the touch
        // events could change it.
        float[] before = view.verts.clone();
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 70, 50, 0));
        assertArrayEquals(before, view.verts, 0);
    }
}

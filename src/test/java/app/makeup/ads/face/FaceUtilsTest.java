/*
 * Checks enlargeRegion on a 100 by 100 picture: a pixel inside the radius is sampled from nearer
 * the centre, each pixel at or beyond the radius keeps its value, and the source bitmap is not
 * changed.
 */
package app.makeup.ads.face;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceUtilsTest {

    @Test
    public void enlargeRegionMagnifiesOnlyInsideRadius() {
        int[] c = new int[100 * 100];
        // Opaque, with its index as the colour, so each pixel is distinct and a match shows where
        // it was sampled from.
        for (int i = 0; i < c.length; i++) c[i] = 0xff000000 | i;
        Bitmap src = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        src.setPixels(c, 0, 100, 0, 0, 100, 100);
        Bitmap out = FaceUtils.enlargeRegion(src, new Point(50, 50), 20, 3);
        // 8 px from the centre (d 0.4) shows what lay 8 / (1 + 3 * 0.36) = 3.8 px out
        assertEquals(c[50 * 100 + 54], out.getPixel(58, 50));
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                if (Math.hypot(x - 50, y - 50) >= 20) assertEquals(c[y * 100 + x], out.getPixel(x, y));
            }
        }
        // the input is left as it was
        int[] after = new int[c.length];
        src.getPixels(after, 0, 100, 0, 0, 100, 100);
        assertArrayEquals(c, after);
    }
}

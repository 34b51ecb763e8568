package lib.beauty.mesh;

/**
 * Stretches a band of a bitmap mesh vertically, so the content in it gets taller.
 */
public class MeshStretch {

    /**
     * Moves the y of the count (x, y) vertices in verts so the band of height range around centerY
     * grows by the share strength (0.1 makes it 10% taller). The band's ends move out from centerY
     * and the parts above and below are squeezed to fit, so 0 and height stay put, nothing leaves
     * the bitmap and the order of the y values is kept; x is untouched.
     */
    public static void stretch(int count, float[] verts, float centerY, int height, float range, float strength) {
        // The band's ends, before and after growing, kept inside the bitmap; the part of the band
        // inside it grows by strength, half up and half down.
        float top = Math.max(0, Math.min(height, centerY - range / 2));
        float bottom = Math.max(top, Math.min(height, centerY + range / 2));
        // A band from 100 to 200 with strength 0.1 grows 5 each way, to 95 and 205.
        float grow = (bottom - top) * strength / 2;
        float newTop = Math.max(0, top - grow);
        float newBottom = Math.min(height, bottom + grow);
        for (int i = 0; i < count; i++) {
            float y = verts[i * 2 + 1];
            // Each part maps linearly onto its new span: above onto [0, newTop], the band onto
            // [newTop, newBottom], below onto [newBottom, height].
            if (y <= top) {
                // A band from 0 leaves newTop at 0 too, and the test keeps the division off zero.
                y = top > 0 ? y * newTop / top : newTop;
            } else if (y <= bottom) {
                y = newTop + (y - top) * (newBottom - newTop) / (bottom - top);
            } else {
                // Reached for y below the band; for y inside the bitmap that puts bottom under
                // height, so the divisor is not 0.
                y = newBottom + (y - bottom) * (height - newBottom) / (height - bottom);
            }
            // The clamp also holds input y outside 0 to height in the bitmap.
            verts[i * 2 + 1] = Math.max(0, Math.min(height, y));
        }
    }
}

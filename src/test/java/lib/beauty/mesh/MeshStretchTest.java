package lib.beauty.mesh;

import static org.junit.Assert.*;

import org.junit.Test;

public class MeshStretchTest {

    @Test
    public void bandGrowsKeepingXAndOrder() {
        // a column of vertices at x 5, y 0, 10, ..., 100
        float[] v = new float[22];
        for (int i = 0; i < 11; i++) {
            v[i * 2] = 5;
            v[i * 2 + 1] = i * 10;
        }
        // the band 40..60 grows by half, to 35..65; 0 and 100 stay
        MeshStretch.stretch(11, v, 50, 100, 20, 0.5f);
        // Index 9 is the y of vertex 4 (40), and index 13 that of vertex 6 (60).
        assertEquals(35, v[9], 1e-4);
        assertEquals(65, v[13], 1e-4);
        assertEquals(0, v[1], 0);
        // The ends stay put: vertex 0 exactly, vertex 10 within rounding.
        assertEquals(100, v[21], 1e-4);
        for (int i = 0; i < 11; i++) {
            assertEquals(5, v[i * 2], 0);
            // Each y must exceed the one before, so the stretch never folds or merges rows.
            assertTrue(i == 0 || v[i * 2 + 1] > v[i * 2 - 1]);
        }
    }
}

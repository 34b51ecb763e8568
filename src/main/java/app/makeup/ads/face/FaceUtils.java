package app.makeup.ads.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Shared face helper: the cached sample bitmap, asset reading, paths from the landmark JSON
 * (face.landmark.GROUP.POINT = {"x", "y"}) and the region enlarge used by the eye magnify.
 */
public class FaceUtils {

    /** The sample face the main screen loads; the eye-magnify and face-slimming screens read it. */
    public static Bitmap cachedBitmap;

    /** An asset's whole text, or null when it cannot be read. */
    public static String readAssetText(Context context, String name) {
        // The stream is closed on every path, the IOException path included.
        try (InputStream in = context.getAssets().open(name)) {
            // "\\A" never matches past the start, so one token is the whole stream.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            // An empty asset has no token, so it gives the empty string, not null.
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    /** An asset decoded, or null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // decodeStream also gives null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** One landmark group; an empty object when the JSON is missing or lacks it. */
    private static JSONObject group(String json, String name) {
        try {
            // Every exception is caught, so unparsable JSON, a null string and a missing key all
            // give the empty object.
            return new JSONObject(json).getJSONObject("face").getJSONObject("landmark").getJSONObject(name);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** A closed polygon through a group's points in JSON order; pupil entries are not outline. */
    private static Path outline(String json, String name) {
        JSONObject group = group(json, name);
        Path path = new Path();
        for (Iterator<String> keys = group.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject p = group.optJSONObject(key);
            // Entries that are not objects, such as the pupil radius, are skipped along with the
            // pupil centre.
            if (p == null || key.contains("pupil")) continue;
            // The first point starts the contour; an empty group leaves an empty path.
            if (path.isEmpty()) path.moveTo(p.optInt("x"), p.optInt("y"));
            else path.lineTo(p.optInt("x"), p.optInt("y"));
        }
        path.close();
        return path;
    }

    /** The path's bounding box. */
    static RectF bounds(Path path) {
        RectF r = new RectF();
        // An empty path gives an all-zero box.
        path.computeBounds(r, true);
        return r;
    }

    public static Path getLipPath(String json) { return outline(json, "mouth"); }

    public static Path getFacePath(String json) { return outline(json, "face_contour"); }

    public static Path getBrowPath(String json) { return outline(json, "left_eyebrow"); }

    public static Path getLeftEyePath(String json) { return outline(json, "left_eye"); }

    public static Path getRightEyePath(String json) { return outline(json, "right_eye"); }

    /** The left cheek: an oval under the left eye, one eye height below it, down to the mouth's top. */
    public static Path getBlushPath(String json) {
        RectF eye = bounds(getLeftEyePath(json)), mouth = bounds(getLipPath(json));
        Path path = new Path();
        path.addOval(new RectF(eye.left, eye.bottom + eye.height(), eye.right, mouth.top), Path.Direction.CW);
        return path;
    }

    /**
     * The left lid region plus the eye: from the eye's left corner up to the brow's lower edge, to
     * the right corner and round under the eye. Eye makeup is placed on its ends and middles.
     */
    public static Path getEyeAreaPath(String json) {
        RectF eye = bounds(getLeftEyePath(json)), brow = bounds(getBrowPath(json));
        Path path = new Path();
        // Four corners: the left corner, up to the brow's lower edge, the right corner, then down
        // to the eye's bottom.
        path.moveTo(eye.left, eye.centerY());
        path.lineTo(eye.centerX(), brow.bottom);
        path.lineTo(eye.right, eye.centerY());
        path.lineTo(eye.centerX(), eye.bottom);
        path.close();
        return path;
    }

    /** Both eyeballs: circles at the pupil centres with the pupil radii. */
    public static Path getEyeballPath(String json) {
        Path path = new Path();
        for (String side : new String[] {"left_eye", "right_eye"}) {
            JSONObject group = group(json, side);
            JSONObject c = group.optJSONObject(side + "_pupil_center");
            // A missing radius gives 0, a circle with no area.
            if (c != null) path.addCircle(c.optInt("x"), c.optInt("y"), group.optInt(side + "_pupil_radius"), Path.Direction.CW);
        }
        return path;
    }

    /** The left pupil centre, or null when the JSON lacks it. */
    public static Point parseEyeCenter(String json) {
        JSONObject c = group(json, "left_eye").optJSONObject("left_eye_pupil_center");
        return c == null ? null : toPoint(c);
    }

    /** The left pupil radius, 0 when the JSON lacks it. */
    public static int parseEyeSize(String json) {
        return group(json, "left_eye").optInt("left_eye_pupil_radius");
    }

    public static Point toPoint(JSONObject o) {
        return new Point(o.optInt("x"), o.optInt("y"));
    }

    /**
     * A new bitmap with the circle of radius around centre magnified: a pixel at distance d (as a
     * share of radius) samples from d / (1 + strength * (1 - d)^2) of the way out, so the centre is
     * enlarged 1 + strength times and the rim is unchanged. The input is left untouched.
     */
    public static Bitmap enlargeRegion(Bitmap src, Point centre, int radius, float strength) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        // Reads come from the untouched copy, so pixels already moved never feed later ones.
        int[] out = in.clone();
        // The loops cover the circle's box clipped to the picture; the upper ends are exclusive.
        for (int y = Math.max(0, centre.y - radius); y < Math.min(h, centre.y + radius); y++) {
            for (int x = Math.max(0, centre.x - radius); x < Math.min(w, centre.x + radius); x++) {
                int dx = x - centre.x, dy = y - centre.y;
                float d = (float) Math.sqrt(dx * dx + dy * dy) / radius;
                if (d >= 1) continue;
                // At d 0, s is 1 / (1 + strength), so strength 3 shows the centre 4 times larger;
                // as d nears 1, s nears 1.
                float s = 1 / (1 + strength * (1 - d) * (1 - d));
                // Clamped so that a centre off the picture still samples inside it.
                int sx = Math.min(w - 1, Math.max(0, Math.round(centre.x + dx * s)));
                int sy = Math.min(h - 1, Math.max(0, Math.round(centre.y + dy * s)));
                out[y * w + x] = in[sy * w + sx];
            }
        }
        // Mutable, so a caller may paint on the result.
        Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        dst.setPixels(out, 0, w, 0, 0, w, h);
        return dst;
    }
}

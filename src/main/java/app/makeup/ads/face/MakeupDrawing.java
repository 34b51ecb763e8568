package app.makeup.ads.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/** The makeup layer drawings MainActivity.applyMakeup paints onto the face bitmap. */
public class MakeupDrawing {

    /** Where a layer image goes: its anchor points, the part of it used, and the image names. */
    public static class Attributes {
        public Point leftPoint;
        public Point middlePoint;
        public Point rightPoint;
        public Point bottomLeftPoint;
        public Point bottomMiddlePoint;
        public Point bottomRightPoint;
        public Rect sourceRect;
        public String imageName;
        public String bottomImageName;
    }

    public static void drawLip(Canvas canvas, Path lip, int colour, int alpha) {
        fillSoft(canvas, lip, colour, alpha);
    }

    public static void drawFoundation(Canvas canvas, Path face, int colour, int alpha) {
        fillSoft(canvas, face, colour, alpha);
    }

    /** Fills the path in the colour at alpha; the blur softens its edges. */
    private static void fillSoft(Canvas canvas, Path path, int colour, int alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colour);
        // After setColor, which would otherwise set the colour's own alpha.
        paint.setAlpha(alpha);
        // A radius of 8 px blurs the edge on both sides of the path.
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(path, paint);
    }

    /** The sourceRect part of imageName stretched over the eye area, the eye itself left bare. */
    public static void drawEyeShadow(Context context, Canvas canvas, Attributes attr, Path eye, Path area, int alpha) {
        Bitmap image = FaceUtils.loadAssetBitmap(context, attr.imageName);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // Saved so that both clips end at restore() and later drawing is not clipped.
        canvas.save();
        canvas.clipPath(area);
        // DIFFERENCE rather than clipOutPath, which needs API 26.
        canvas.clipPath(eye, Region.Op.DIFFERENCE);
        // The area's bounding box is the target; a null sourceRect takes the whole image.
        canvas.drawBitmap(image, attr.sourceRect, FaceUtils.bounds(area), paint);
        canvas.restore();
    }

    /**
     * imageName with its left, middle and right points on the area's left end, top middle and right
     * end; bottomImageName, when set, with its bottom points on the left end, bottom middle and
     * right end. mirror flips both left-right about the area's centre.
     */
    public static void drawEyeImage(Context context, Canvas canvas, Attributes attr, Path area, int alpha, boolean mirror) {
        RectF r = FaceUtils.bounds(area);
        // r.top puts the middle point on the area's top edge.
        drawOnto(context, canvas, attr.imageName, alpha, mirror, r, r.top,
                attr.leftPoint, attr.middlePoint, attr.rightPoint);
        if (attr.bottomImageName != null) {
            drawOnto(context, canvas, attr.bottomImageName, alpha, mirror, r, r.bottom,
                    attr.bottomLeftPoint, attr.bottomMiddlePoint, attr.bottomRightPoint);
        }
    }

    /** Draws the image so that left, middle, right land on (r.left, mid y), (mid x, middleY), (r.right, mid y). */
    private static void drawOnto(Context context, Canvas canvas, String name, int alpha, boolean mirror,
                                 RectF r, float middleY, Point left, Point middle, Point right) {
        Matrix matrix = new Matrix();
        // Three point pairs fix the affine map that stretches and turns the image to fit.
        matrix.setPolyToPoly(new float[] {left.x, left.y, middle.x, middle.y, right.x, right.y}, 0,
                new float[] {r.left, r.centerY(), r.centerX(), middleY, r.right, r.centerY()}, 0, 3);
        // Applied after the fit, so the mirror flips the placed image in canvas coordinates.
        if (mirror) matrix.postScale(-1, 1, r.centerX(), r.centerY());
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(FaceUtils.loadAssetBitmap(context, name), matrix, paint);
    }

    /** The lens stretched over each eyeball circle, shown only where eyeball and eye outline overlap. */
    public static void drawEyeContact(Canvas canvas, Bitmap lens, Path leftEye, Path rightEye, Path eyeballs, int alpha) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // A copy, so addPath does not change the caller's leftEye.
        Path eyes = new Path(leftEye);
        eyes.addPath(rightEye);
        canvas.save();
        canvas.clipPath(eyes);
        // The second clip intersects the first: only eyeball parts inside an eye outline remain.
        canvas.clipPath(eyeballs);
        // Each contour of eyeballs is one eyeball; its bounds is where that lens goes.
        PathMeasure measure = new PathMeasure(eyeballs, true);
        // The first contour is current once the measure is built; nextContour() steps to each
        // later one.
        do {
            Path ball = new Path();
            measure.getSegment(0, measure.getLength(), ball, true);
            canvas.drawBitmap(lens, null, FaceUtils.bounds(ball), paint);
        } while (measure.nextContour());
        canvas.restore();
    }
}

/*
 * Shows two draggable horizontal bars over an image and, when the finger lifts, stretches the
 * chosen band of the activity's bitmap. A downward touch grabs the nearest bar within HYSTERETIC
 * pixels, each move shifts it by whole pixels inside minY..maxY, and onDraw swaps crossed bars and
 * refreshes legRect. On release the band is scaled into bitmap rows, a 201x201 vertex grid is
 * passed twice through MeshStretch.stretch, and the mesh is drawn into a new bitmap that the
 * activity caches and shows. Bar positions are computed once per setLineLimit call, because
 * initLines only acts while measuredHeight is zero.
 */
package com.tallerel.makeup.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.makeup.ads.LegViewListener;
import app.makeup.ads.layout.LayoutUpdater;

import com.tallerel.makeup.AdjustLegActivity;

import lib.beauty.mesh.MeshStretch;

public class AdjustLegView extends View {

    /**
     * 线宽.
     */
    private static final int LINE_WIDTH = 5;
    /**
     * 默认线颜色.
     */
    private static final int COLOR_LINE = 0xff00ff00;

    /**
     * 默认字体颜色.
     */
    private static final int COLOR_TEXT = 0xff00ff00;

    /**
     * 手指触摸误差，在此范围内可选中直线.
     */
    private static final int HYSTERETIC = 30;

    /**
     * 顶部直线的y坐标.
     */
    public int topLineY = 0;

    /**
     * 底部直线的y坐标.
     */
    public int bottomLineY = 0;
    /**
     * 直线可移动的最小y坐标.
     */
    public float minY = 0;
    /**
     * 直线可移动的最大y坐标.
     */
    public float maxY = 0;

    /**
     * -1=未选中，1=上直线，2=下直线.
     */
    public int dragLine = -1;

    /**
     * Zero means the bars still need placing; initLines runs only in that state and setLineLimit
     * puts it back there.
     */
    public int measuredHeight = 0;

    public Paint linePaint = new Paint();
    public Paint areaPaint = new Paint();
    public Paint textPaint = new Paint();

    /**
     * 渲染文字.
     */
    public String hintText;

    /**
     * Stays null until initLines has run; getRect, onDraw and ACTION_UP all read it.
     */
    public Rect legRect;

    /**
     * 上一次触摸的y坐标，用于计算移动距离.
     */
    public float lastTouchY;

    /**
     * 直线可移动范围的高度.
     */
    public float lineLimit = 0;
    /**
     * Must be a LegViewListener, since the touch handler casts it to that type to call onAdjusted
     * and to reach its activity.
     */
    public OnAdjustListener listener;

    public interface OnAdjustListener {
    }


    public AdjustLegView(Context context) {
        super(context);
        initPaints();
    }

    public AdjustLegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AdjustLegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public static void initLinesFor(AdjustLegView view) {
        view.initLines();
    }

    public final void initPaints() {
        linePaint.setColor(COLOR_LINE);
        linePaint.setAntiAlias(true);

        // No colour is set, so the default black paint becomes a half-transparent shade over the
        // band.
        areaPaint.setAlpha(0x7f);
        areaPaint.setAntiAlias(true);

        textPaint.setAntiAlias(true);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics()));

        hintText = "This area is the \u2018longer legs\u2019 area";
    }

    /**
     * 初始化选线部分.
     */
    public final void initLines() {
        if (measuredHeight == 0) {
            measuredHeight = getMeasuredHeight();
            // The movable range is lineLimit tall and centred in the view, using integer half of
            // the height. With height 1600 and lineLimit 1000, minY is 300 and maxY is 1300.
            minY = measuredHeight / 2 - lineLimit / 2;
            maxY = measuredHeight / 2 + lineLimit / 2;
            // Places the top bar 60% and the bottom bar 70% down the range; with the numbers
            // above, topLineY is 900 and bottomLineY is 1000.
            topLineY = (int) (minY + lineLimit * 0.6f + 0.5f);
            bottomLineY = (int) (maxY - lineLimit * 0.3f + 0.5f);
            // The band starts below the top bar's LINE_WIDTH thickness so the bar itself is
            // excluded.
            legRect = new Rect(0, topLineY + LINE_WIDTH,
                    getWidth(), bottomLineY);

            invalidate();
        }

    }


    /**
     * 返回需要动态的选框.
     */
    public Rect getRect() {
        return legRect;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, but the measuredHeight guard makes it one-shot until the limit
        // changes.
        initLines();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, topLineY, getWidth(), topLineY + LINE_WIDTH, linePaint);
        canvas.drawRect(0, bottomLineY, getWidth(), bottomLineY + LINE_WIDTH, linePaint);

        // The shaded band and hint appear only while a bar is held.
        if (dragLine != -1) {

            // The lines may cross while dragging, so they are swapped to keep top above bottom and
            // the rectangle height non-negative. The finger keeps its line, now under the other name.
            if (topLineY > bottomLineY) {
                int temp = topLineY;
                topLineY = bottomLineY;
                bottomLineY = temp;
                dragLine = dragLine == 1 ? 2 : 1;
            }
            legRect.set(0, topLineY + LINE_WIDTH, getWidth(), bottomLineY);
            canvas.drawRect(legRect, areaPaint);

            if (hintText != null) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(hintText, 0, hintText.length(), bounds);
                // Centres the text horizontally in the band using its measured bounds.
                canvas.drawText(hintText, (legRect.left + legRect.width() / 2 - bounds.width() / 2),
                        (legRect.top + legRect.height() / 2 - bounds.height() / 2), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /**
         * 本方法里需要动态改变选框边界值.
         * 来实现拖动
         */

        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragLine = -1;
                float intervalTemp = -1;

                // Only the vertical extent of this region matters.
                RectF upTouchRegion = new RectF(0, y - HYSTERETIC, 0, y + HYSTERETIC);
                if (topLineY >= upTouchRegion.top && topLineY <= upTouchRegion.bottom) {
                    dragLine = 1;
                    intervalTemp = upTouchRegion.bottom - topLineY;
                }


                RectF downTouchRegion = new RectF(0, y - HYSTERETIC, 0, y + HYSTERETIC);
                if (bottomLineY >= downTouchRegion.top && bottomLineY <= downTouchRegion.bottom) {
                    // When both bars are in reach, the top bar's distance to the region bottom is
                    // compared with the bottom bar's distance to the region top. With y 500, top
                    // 480 and bottom 505, 50 > 35 picks the bottom bar; ties keep the top bar.
                    if (intervalTemp > (bottomLineY - downTouchRegion.top) || intervalTemp == -1) {
                        dragLine = 2;
                    }
                }


                lastTouchY = y;
                // onAdjusted fires only when a bar was actually grabbed.
                if (dragLine != -1 && listener != null) {
                    ((LegViewListener) listener).onAdjusted();
                }


                break;
            case MotionEvent.ACTION_MOVE:
                // Lines move in whole pixels; the finger's fraction of a pixel stays in lastTouchY
                // for the next move.
                final int step = (int) (y - lastTouchY);
                if (dragLine == 1) {
                    // clampDelta returns the whole step or nothing, so a step that would reach a
                    // bound is dropped and the bar stops short of it.
                    topLineY += clampDelta(step);
                    invalidate();
                }
                if (dragLine == 2) {
                    bottomLineY += clampDelta(step);
                    invalidate();
                }
                // Advances even when the step was clamped, so blocked movement is never applied
                // later.
                lastTouchY += step;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before redrawing so the band and hint disappear; legRect keeps the final
                // selection.
                dragLine = -1;

                invalidate();
                if (listener != null) {
                    final Rect smallRect = getRect();
                    final Bitmap originBitmap = AdjustLegActivity.getBitmap(((LegViewListener) listener).activity);
                    // Maps view coordinates to bitmap pixels; the fitted picture spans lineLimit px
                    // from minY. For example, a 2000 px bitmap shown 1000 px high gives yScale 2, so
                    // a selection top 300 px below minY becomes 600. Adding 0.5 rounds to the nearest
                    // pixel.
                    final float yScale = originBitmap.getHeight() / lineLimit;
                    // Left and right are left at 0 because only the vertical span and centre are
                    // used below.
                    final Rect largeRect = new Rect(0, (int) ((smallRect.top - minY) * yScale + 0.5f), 0, (int) ((smallRect.bottom - minY) * yScale + 0.5f));
                    AdjustLegActivity activity = ((LegViewListener) listener).activity;
                    Bitmap sourceBitmap = AdjustLegActivity.getBitmap(activity);

                    // 200x200 网格，共 201*201 个顶点，每个顶点两个坐标
                    float[] verts = new float[80802];
                    // Vertices are stored row by row as x,y pairs, spaced evenly from 0 to the
                    // full width and height inclusive; with width 400, column 1 lands at x 2.
                    float bitmapWidth = sourceBitmap.getWidth();
                    float bitmapHeight = sourceBitmap.getHeight();
                    int index = 0;
                    for (int row = 0; row < 201; row++) {
                        float vertY = row * bitmapHeight / 200;
                        for (int col = 0; col < 201; col++) {
                            verts[index * 2] = col * bitmapWidth / 200;
                            verts[index * 2 + 1] = vertY;
                            index++;
                        }
                    }

                    int centerY = largeRect.centerY();
                    int height = sourceBitmap.getHeight();
                    Bitmap deformedBitmap;
                    // Bitmaps under 5 rows tall are reused unchanged.
                    if (height < 5) {
                        deformedBitmap = sourceBitmap;
                    } else {
                        // 40401 is the vertex count, 201 times 201. Both calls get the same verts
                        // array, which is then used for drawing, with the band's centre and height
                        // in bitmap rows.
                        MeshStretch.stretch(40401, verts, centerY, height, largeRect.height(), 0.1f);
                        MeshStretch.stretch(40401, verts, centerY, height, largeRect.height(), 0.1f);
                        deformedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        // A 200x200 mesh reads exactly the 201x201 vertices built above; no
                        // colours are given.
                        new Canvas(deformedBitmap).drawBitmapMesh(sourceBitmap, 200, 200, verts, 0, null, 0, null);
                    }
                    // The result is cached on the activity and shown in both its face view and
                    // result view.
                    activity.cachedBitmap = deformedBitmap;
                    AdjustLegActivity.getFaceView(activity).setBitmap(activity.cachedBitmap);
                    AdjustLegActivity.getResultView(activity).setImageBitmap(activity.cachedBitmap);
                }
                break;
        }

        // Every event is consumed so the view keeps receiving the move and up events of a gesture.
        return true;
    }

    /**
     * 得到两线移动的距离,并限制边界.
     */
    public final float clampDelta(float delta) {


        if (dragLine == 1) {
            // Bounds are strict: with minY 300 and the top bar at 302, a delta of -3 gives 299 and
            // returns 0.
            if (topLineY + delta > minY && topLineY + delta < maxY) {
                return delta;
            }
        }

        if (dragLine == 2) {
            if (bottomLineY + delta > minY && bottomLineY + delta < maxY) {
                return delta;
            }
        }
        // Also returned when no bar is held.
        return 0;
    }


    public void setLineLimit(float lineLimit) {
        this.lineLimit = lineLimit;
        // Resetting the height lets the next initLines recompute the range and bar positions; the
        // LayoutUpdater is posted to run later on the view's thread.
        measuredHeight = 0;
        post(new LayoutUpdater(this));
    }

    public void setListener(OnAdjustListener listener) {
        // With a null listener, release still redraws but no callback or stretching happens.
        this.listener = listener;
    }
}

/*
 * A LinearLayout that draws a timeline behind its children: a dot beside each child and a dashed
 * line joining the first child's dot to the last one's. Sizes and colours come from the styled
 * attributes in ThemeAttrs.ids with fallback defaults, and both Paint objects are built once in
 * the constructor. Each dot sits at x = lineMarginLeft, with y equal to the child's top plus its
 * top padding plus dotOffset, recomputed from current child positions on every draw.
 */
package com.garrario.module_shop.widget;

import app.shop.api.ThemeAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TimelineLayout extends LinearLayout {
    /**
     * 杠距离左边的宽度
     */
    public int    lineMarginLeft;
    /**
     * 点位置，相对于子view的垂直偏移，即点画出来后离子view的顶部距离
     */
    public final int    dotOffset;
    /**
     * 线的宽度
     */
    public final int    lineWidth;
    /**
     * 离散线的颜色
     */
    public final int    lineColor;
    /**
     * 点的半径
     */
    public final int    dotRadius;
    /**
     * 点的颜色
     */
    public final int    dotColor;

    /**
     * 画离散线画笔
     */
    public Paint dashedLinePaint;
    /**
     * 画点的画笔
     */
    public Paint dotPaint;

    public int   dotCenterX;
    /**
     * Coordinates from the latest draw; firstDotY and lastDotY are the two ends of the dashed
     * line.
     */
    public int   firstDotY, lastDotX, lastDotY;

    public TimelineLayout(Context context) {
        this(context, null);
    }

    public TimelineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrs.ids);
        // Indices are positions in ThemeAttrs.ids, and each value falls back to the given default,
        // in pixels for sizes, when the attribute is absent.
        lineMarginLeft = a.getDimensionPixelOffset(2, 10);
        dotOffset = a.getDimensionPixelOffset(3, 0);
        lineWidth = a.getDimensionPixelOffset(4, 4);
        lineColor = a.getColor(1, 0xffdddddd);
        dotRadius = a.getDimensionPixelSize(6, 8);
        dotColor = a.getColor(5, 0xffa66354);
        a.recycle();
        // A ViewGroup skips onDraw unless this flag is cleared, and without it no timeline would
        // be drawn.
        setWillNotDraw(false);

        dashedLinePaint = new Paint();
        dashedLinePaint.setAntiAlias(true);
        dashedLinePaint.setDither(true);
        dashedLinePaint.setColor(lineColor);
        dashedLinePaint.setStrokeWidth(lineWidth);
        dashedLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //上面填充空间的大小，下面填充空间的大小
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public int getLineMarginLeft() {
        return lineMarginLeft;
    }

    public void setLineMarginLeft(int lineMarginLeft) {
        this.lineMarginLeft = lineMarginLeft;
        // Redraws so the line and dots move to the new x.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so children paint over the line and dots.
        super.onDraw(canvas);
        int childCount = getChildCount();
        // With no children nothing is drawn; with one child there is a single dot and no line.
        if (childCount == 1) {
            drawFirstDot(canvas);
        }
        if (childCount > 1) {
            drawFirstDot(canvas);
            View view = getChildAt(getChildCount() - 1);
            if (view != null) {
                int top = view.getTop();
                lastDotX = lineMarginLeft;
                // Example: a last child with top 300, top padding 12 and dotOffset 6 gives
                // lastDotY 318. With a first child at top 0 and padding 10, the line spans y 16 to
                // 318.
                lastDotY = top + view.getPaddingTop() + dotOffset;
                canvas.drawCircle(lastDotX, lastDotY, dotRadius, dotPaint);
            }
            // The line is drawn after the end dots, so the loop below repaints every dot, the ends
            // included, on top of it.
            canvas.drawLine(lineMarginLeft, firstDotY, lineMarginLeft, lastDotY, dashedLinePaint);
            for (int i = 0; i < getChildCount(); i++) {
                int top = getChildAt(i).getTop();
                int dotY = top + getChildAt(i).getPaddingTop() + dotOffset;
                canvas.drawCircle(lineMarginLeft, dotY, dotRadius, dotPaint);
            }
        }
    }

    /**
     * Also sets dotCenterX and firstDotY; onDraw needs firstDotY set here before it draws the
     * line.
     */
    public final void drawFirstDot(Canvas canvas) {
        View view = getChildAt(0);
        if (view != null) {
            int top = view.getTop();
            dotCenterX = lineMarginLeft;
            firstDotY = top + view.getPaddingTop() + dotOffset;
            canvas.drawCircle(dotCenterX, firstDotY, dotRadius, dotPaint);
        }
    }
}

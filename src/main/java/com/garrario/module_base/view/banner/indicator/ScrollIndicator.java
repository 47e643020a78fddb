/*
 * Banner indicator drawn as a 218×3 dp track in translucent white with one filled segment, in the
 * banner's selected colour, marking the current page. The track is split into equal segments, one
 * per page, so the marker jumps page by page. With one page or none, drawing and sizing are left
 * to the base class.
 */
package com.garrario.module_base.view.banner.indicator;

import app.base.view.DpUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class ScrollIndicator extends BaseIndicator {
    public final int width;
    public final int height;
    public final int trackColor;
    public final RectF trackRect;

    public RectF progressRect;

    public ScrollIndicator(Context context) {
        this(context, null);
    }

    public ScrollIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = (int) DpUtil.dpToPx(218);
        height = (int) DpUtil.dpToPx(3);
        trackColor = Color.parseColor("#33FFFFFF");
        trackRect = new RectF(0f, 0f, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        // mPaint is the base class's paint, so colour, antialiasing and style are set here before
        // use.
        mPaint.setColor(trackColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(trackRect, mPaint);

        mPaint.setColor(config.getSelectedColor());
        // Integer division: a 650 px track with 4 pages gives 162 px segments, so the last one
        // ends at 648 and 2 px stay unfilled.
        int progressWidth = width / count;
        int cur = config.getCurrentPosition();
        int start = progressWidth * cur;
        int end = start + progressWidth;
        progressRect = new RectF(start, 0, end, height);
        canvas.drawRect(progressRect, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }
}

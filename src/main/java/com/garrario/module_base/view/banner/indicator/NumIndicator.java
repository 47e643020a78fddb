/*
 * Banner indicator that writes the page as "current/total" in white on a translucent dark rounded
 * box of 40×20 dp. With one page or none, drawing stops after the base class's onDraw and the view
 * keeps the size the base class measured.
 */
package com.garrario.module_base.view.banner.indicator;

import app.ui.widget.DisplayUtils;
import app.base.view.DpUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class NumIndicator extends BaseIndicator {
    public final RectF bounds;
    public final int width;
    public final int height;
    public final int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In effect only until the first draw, which sets the text size to 14 sp every time.
        mPaint.setTextSize(DpUtil.dpToPx(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) DpUtil.dpToPx(40);
        height = (int) DpUtil.dpToPx(20);
        radius = (int) DpUtil.dpToPx(20);
        bounds = new RectF(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(bounds, radius, radius, mPaint);

        // The banner position is 0-based: the third of five pages has position 2 and shows "3/5".
        int cur = config.getCurrentPosition() + 1;
        String text = cur + "/" + count;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(DisplayUtils.spToPx(14));
        // Centred horizontally by Align.CENTER at half the box width, with the baseline at 0.7 of
        // the height, i.e. 14 dp down in the 20 dp box.
        canvas.drawText(text, width / 2, (float) (height * 0.7), mPaint);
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

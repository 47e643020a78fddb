package com.garrario.module_base.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.just.agentweb.BaseIndicatorView;

/**
 * The page-load line over the top of a web page: a bar in the set color, as long as the loading
 * progress, that goes away when the page has loaded.
 */
public class YunWebIndecator extends BaseIndicatorView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public YunWebIndecator(Context context) {
        this(context, null);
    }

    public YunWebIndecator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YunWebIndecator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#606FEA"));
        setWillNotDraw(false);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(2)));
    }

    /**
     * Color of the bar.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void reset() {
        progress = 0;
        invalidate();
    }

    @Override
    public void setProgress(int newProgress) {
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
        if (progress >= 100) {
            hide();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}

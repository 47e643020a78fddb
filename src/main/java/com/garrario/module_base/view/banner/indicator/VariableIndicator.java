/*
 * Banner indicator of rounded bars, one per page, sized and coloured from the banner's
 * IndicatorConfig: the current page's bar takes the selected width and colour, the rest the normal
 * ones. Bars are laid left to right with the configured spacing, and onMeasure sizes the view to
 * fit them exactly.
 */
package com.garrario.module_base.view.banner.indicator;

import com.youth.banner.config.IndicatorConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class VariableIndicator extends BaseIndicator {

    public VariableIndicator(Context context) {
        this(context, null);
    }

    public VariableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1){
            return;
        }
        // Running left edge: with normal width 10, selected 20, spacing 5 and page 1 of 3 current,
        // the bars span 0–10, 15–35 and 40–50.
        float offsetX = 0f;
        for (int i=0;i<count;i++){
            IndicatorConfig current = config;
            mPaint.setColor(current.getCurrentPosition() == i ? current.getSelectedColor() : current.getNormalColor());
            float indicatorWidth = current.getCurrentPosition() == i ? current.getSelectedWidth() : current.getNormalWidth();
            RectF indicatorRect = new RectF(offsetX,0f,offsetX+indicatorWidth,config.getHeight());
            offsetX += indicatorRect.width()+config.getIndicatorSpace();
            canvas.drawRoundRect(indicatorRect,config.getRadius(),config.getRadius(),mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1){
            return;
        }
        // Same sum as the bars' extent, assuming exactly one current bar: 10×2 + 5×2 + 20 = 50 for
        // the example above.
        float others = count - 1;
        int width = (int) (config.getNormalWidth()*others+config.getIndicatorSpace()*others+config.getSelectedWidth());
        setMeasuredDimension(width,config.getHeight());
    }
}

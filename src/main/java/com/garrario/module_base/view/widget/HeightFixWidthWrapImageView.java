/*
 * Sizes an image view from its drawable's aspect ratio instead of the parent's measure specs.
 * showType picks the fixed side: screen width for 1, 50dp height for 2, or 35dp height otherwise.
 * The XML constructor reads showType with a default of 3, so only a view built in code starts at
 * -1 and measures normally.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AttrIds;
import app.ui.widget.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import me.yokeyword.fragmentation.SupportHelper;

public class HeightFixWidthWrapImageView extends AppCompatImageView {

    public int showType = -1;// 1：宽为屏幕宽  2：高50dp  其他：高35dp

    public HeightFixWidthWrapImageView(Context context) {
        super(context);
    }

    public int getShowType() {
        return showType;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // No drawable, or showType -1, falls back to ordinary ImageView measuring.
        if (d == null || showType == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width over height, e.g. a 200x100 drawable gives 2.0.
        float bm = d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
        int measuredHeight;
        int measureWidth;
        if (1 == showType) {
            measureWidth = DisplayUtils.getDisplayMetrics2().widthPixels;
            // With a 1080px screen and a ratio of 2.0, the height becomes 540, rounded down by the
            // cast.
            measuredHeight = (int) (measureWidth / bm);
        } else if (2 == showType) {
            measuredHeight = SupportHelper.dpToPx(getContext(), 50.0F);
            // Rounds the width up, e.g. a 150px height and a ratio of 1.5 give 225.
            measureWidth = (int) Math.ceil(measuredHeight * bm);
        } else {
            measuredHeight = SupportHelper.dpToPx(getContext(), 35.0F);
            measureWidth = (int) Math.ceil(measuredHeight * bm);
        }
        // The parent's specs are ignored here, so the result can exceed the space offered.
        setMeasuredDimension(measureWidth, measuredHeight);
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public HeightFixWidthWrapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, AttrIds.HEIGHT_FIX_WIDTH_WRAP_IMAGE_VIEW, 0, 0);
        showType = attributes.getInt(0, 3);
        attributes.recycle();
    }
}

/*
 * Draws one pill-shaped rounded rectangle as tall as the view, placed by location and lengthened
 * by rectWidth. setRectWidth redraws at once, while a new location shows on the next draw.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.rongcloud.im.R;

import androidx.core.content.ContextCompat;

public class BannerItemView extends View {

    // 0：居中  1：靠右  2：靠左
    public int location = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float rectWidth;

    public BannerItemView(Context context) {
        super(context);
        // A view built in code paints black, but one built from XML paints with colorAccent.
        paint.setColor(ContextCompat.getColor(context, R.color.black));
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (location == 0) {
            // The int divisions round down before rectWidth is subtracted. With width 300, height
            // 40 and rectWidth 10, left = 150 - 20 - 10 = 120 and right = 180, so the shape is
            // height + 2 * rectWidth wide.
            rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
            rect.right = getWidth() / 2 + getHeight() / 2 + rectWidth;
            rect.top = 0;
            rect.bottom = getHeight();
        } else if (location == 1) {
            // Pinned to the right edge, it grows leftward by height + rectWidth.
            rect.left =getWidth() - getHeight() - rectWidth;
            rect.right = getWidth();
            rect.top = 0;
            rect.bottom = getHeight();
        } else if (location == 2) {
            rect.left = 0f;
            rect.right = getHeight() + rectWidth;
            rect.top = 0;
            rect.bottom = getHeight();
        }
        // A corner radius of half the height makes both ends semicircles; a location other than 0,
        // 1 or 2 leaves rect unchanged, which starts empty.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

}

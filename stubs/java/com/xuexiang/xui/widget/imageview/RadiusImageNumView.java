// Stand-in for XUI (com.xuexiang.xui): a RadiusImageView that can cover its image with a dark mask
// and a "+N" count, as the last cell of an image grid does when more images exist than are shown.
// setShowText(n) turns the mask on with that number; mShowText is the on/off flag.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

public class RadiusImageNumView extends RadiusImageView {

    /** Whether the mask and count are drawn. */
    public boolean mShowText;
    private int mNumber;
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadiusImageNumView(Context context) {
        this(context, null);
    }

    public RadiusImageNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(0x88000000);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setShowText(int number) {
        mNumber = number;
        mShowText = true;
        invalidate();
    }

    public String getShowText() {
        return "+" + mNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowText) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(getShowText(), getWidth() / 2f, y, mTextPaint);
    }
}

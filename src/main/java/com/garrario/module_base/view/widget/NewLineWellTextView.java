/*
 * Draws a string in one color and size, wrapping character by character so each line fits the
 * width left after horizontal padding. The constructor reads padding, text, color, size and
 * spacing from styled attributes and configures the Paint. onMeasure keeps the parent's width,
 * derives availableWidth, then takes the height from getViewHeight, which counts lines with the
 * same wrap that onDraw uses to draw. setText triggers both a new measure and a redraw.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 换行的多语支持
 */
public class NewLineWellTextView extends View {

    /**
     * Read from attributes and separate from the View's own padding, which this class does not
     * use.
     */
    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public String text = "测试的文字信息";
    /**
     * Passed to Color.parseColor, so it must be a string that method accepts, such as "#444444".
     */
    public String textColor = "#444444";
    public int textSize = 60;
    public int measuredWidth = 0, measuredHeight = 0;
    public Paint paint;
    /**
     * Supplies lineHeight and the baseline offset used in onDraw.
     */
    public Paint.FontMetricsInt fontMetrics;
    //availableWidth = measuredWidth - this.paddingLeft - this.paddingRight
    public int availableWidth;
    //this.lineHeight = fontMetrics.bottom - fontMetrics.top
    public int lineHeight;
    //行间距
    public float lineSpacing;


    public NewLineWellTextView(Context context) {
        this(context, null);
    }

    public NewLineWellTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewLineWellTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 1 获取自定义属性数组
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroupF);
        // 3 读取属性值
        paddingLeft = typedArray.getDimensionPixelSize(4, 0);//没有设置时默认为0
        paddingRight = typedArray.getDimensionPixelSize(5, 0);
        paddingTop = typedArray.getDimensionPixelSize(6, 0);
        paddingBottom = typedArray.getDimensionPixelSize(3, 0);
        // text keeps its default unless index 7 is present.
        if (typedArray.hasValue(7)) {
            text = typedArray.getString(7);
        }
        textColor = typedArray.getString(8);
        if(textColor == null){
            textColor = "#444444";
        }
        // The default size is 15sp converted to pixels with the display metrics.
        textSize = typedArray.getDimensionPixelSize(9,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,context.getResources().getDisplayMetrics()));
        // Read as an integer with a default of 20; spacing is added between lines only, not after
        // the last.
        lineSpacing = typedArray.getInteger(1, 20);
        // 4 回收
        typedArray.recycle();
        // Color and size are copied into the Paint once, here.
        paint = new Paint();
        paint.setTextSize(textSize);                    //设置字体大小
        paint.setAntiAlias(true);                       //设置去锯齿
        paint.setStrokeWidth(2);                       //画笔粗细
        paint.setColor(Color.parseColor(textColor));                    //画笔颜色
        paint.setTextAlign(Paint.Align.LEFT);           //文字左对齐
        fontMetrics = paint.getFontMetricsInt();        //记录整体高度，帮助计算baseline
        // Each line takes the font's full top-to-bottom extent.
        lineHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);


    }

    /**
     * Height from line count: e.g. 3 lines, lineHeight 70, spacing 20 and padding 10 + 10 give 70
     * × 3 + 20 × 2 + 20 = 270.
     */
    private float getViewHeight() {
        int lineCount = 0;
        float textDrawnWidth = 0;               //记录当前行累计占用的宽度
        char[] arrays = text.toCharArray();    //将字符转换为字符数组
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arrays.length; i++) {
            float charWidth = paint.measureText("" + arrays[i]);      //计算出在画笔下要绘制此字符，所需要的长度
            textDrawnWidth += charWidth;
            if (textDrawnWidth <= availableWidth) {
                builder.append(arrays[i]);
            } else {
                lineCount++;
                //=============构建另一行===================
                builder = new StringBuilder();
                builder.append(arrays[i]);
                textDrawnWidth = 0;
                textDrawnWidth += charWidth;
            }
        }

        // Counts the last partial line; empty text gives zero lines and a height of just the
        // vertical padding.
        if (!builder.toString().equals("")) {
            lineCount++;
        }

        return lineHeight * lineCount + lineSpacing * Math.max(lineCount - 1, 0) + paddingBottom + paddingTop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textDrawnWidth = 0;
        char[] arrays = text.toCharArray();
        float startX = 0;
        startX += paddingLeft;
        // The baseline is the first line's center plus the center-to-baseline offset; with top -60
        // and bottom 15, lineHeight is 75 and startY is paddingTop + 37 + 37 - 15 = paddingTop +
        // 59, with both halves rounded down.
        float startY = paddingTop + lineHeight / 2;
        startY += (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arrays.length; i++) {
            float charWidth = paint.measureText("" + arrays[i]);      //计算出在画笔下要绘制此字符，所需要的长度
            textDrawnWidth += charWidth;
            if (textDrawnWidth <= availableWidth) {
                builder.append(arrays[i]);
            } else {
                canvas.drawText(builder.toString(), startX, startY, paint);
                // Each new line moves down by lineHeight plus lineSpacing, as getViewHeight
                // counts.
                startY += lineHeight + lineSpacing;
                //=============构建另一行===================
                builder = new StringBuilder();
                builder.append(arrays[i]);
                textDrawnWidth = 0;
                textDrawnWidth += charWidth;
            }
        }

        if (builder.toString().length() > 0) {
            canvas.drawText(builder.toString(), startX, startY, paint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes the width; the height it picks is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = getMeasuredWidth();
        this.availableWidth = measuredWidth - this.paddingLeft - this.paddingRight;
        // availableWidth must be set first, since getViewHeight wraps against it; the float height
        // is truncated to int.
        this.measuredHeight = (int) getViewHeight();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * text must be non-null, as onMeasure and onDraw call toCharArray on it.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

}

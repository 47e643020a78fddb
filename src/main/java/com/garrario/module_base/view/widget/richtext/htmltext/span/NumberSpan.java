/*
 * Draws an ordered-list label such as "12. " in a paragraph's leading margin. The margin width is
 * the label's measured width in the given paint, so each list paragraph is indented by exactly its
 * own label.
 */
package com.garrario.module_base.view.widget.richtext.htmltext.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

public class NumberSpan implements LeadingMarginSpan {

    private final int mTextWidth;
    private final String mNumber;

    public NumberSpan(TextPaint p, int litNumber) {
        // For litNumber 3 the label is "3. ". A wider number such as 12 gives a wider margin.
        mNumber = Integer.toString(litNumber).concat(". ");
        mTextWidth = (int) p.measureText(mNumber);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return mTextWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line where this span starts gets the label. Wrapped lines keep the indent but
        // draw nothing, so the number appears once per item.
        if (text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            c.drawText(mNumber, x, baseline, p);
        }
    }
}

/*
 * Prefixes a block of text with a list number such as "3. " and indents every line of the span by
 * the width of that prefix. The prefix string and its width are fixed in the constructor from the
 * given number and paint.
 */
package com.garrario.module_base.widget.richtext.htmltext.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

/**
 * Leading margin span that indents lines and draws the list number
 * in front of the first line of the span.
 */
public class NumberSpan implements LeadingMarginSpan {
    private final String mNumber;
    private final int mTextWidth;

    public NumberSpan(final TextPaint p, final int number) {
        // For number 12 the prefix becomes "12. ", and that string is reused on every draw.
        mNumber = Integer.toString(number)
            .concat(". ");
        // The width is measured with the constructor's paint and truncated to whole pixels, which
        // is the indent returned for every line.
        mTextWidth = (int) p.measureText(mNumber);
    }

    @Override
    public void drawLeadingMargin(final Canvas c, final Paint p, final int x, final int dir,
        final int top, final int baseline, final int bottom, final CharSequence text,
        final int start, final int end, final boolean first, final Layout layout) {
        // Android calls this method once per line. Matching the span's start to the line's start
        // draws the number only on the line where the span begins, so wrapped lines get just the
        // indent.
        if (text instanceof Spanned && (((Spanned) text).getSpanStart(this)) == start) {
            c.drawText(mNumber, x, baseline, p);
        }
    }

    @Override
    public int getLeadingMargin(final boolean first) {
        // The same width is returned for first and later lines, so wrapped text lines up under the
        // text after the number.
        return mTextWidth;
    }
}

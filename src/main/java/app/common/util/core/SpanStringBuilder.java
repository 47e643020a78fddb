package app.common.util.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds a TextView's text from styled parts. A part is pending (type, text and its style fields)
 * until the next part starts or create() runs; only then is it added with its spans.
 */
public final class SpanStringBuilder {

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /** Kind of the pending part: 0 for text, -1 when nothing is pending. */
    public int type = -1;
    /** Text of the pending part. */
    public CharSequence text;
    /** Size of the pending part (sp when fontSizeIsSp, else px); -1 keeps the view's size. */
    public int fontSize = -1;
    public boolean fontSizeIsSp;
    /** Colour of the pending part; the default keeps the view's colour. */
    public int foregroundColor = COLOR_DEFAULT;

    public SpanStringBuilder(TextView textView) {
        this.textView = textView;
    }

    /** Adds the pending part with its spans, and clears the pending state. */
    public SpanStringBuilder applyPending() {
        if (type == 0 && text != null) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (fontSize != -1) {
                int size = fontSizeIsSp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, textView.getResources().getDisplayMetrics())) : fontSize;
                builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (foregroundColor != COLOR_DEFAULT) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        type = -1;
        text = null;
        fontSize = -1;
        fontSizeIsSp = false;
        foregroundColor = COLOR_DEFAULT;
        return this;
    }

    public SpanStringBuilder reset() { return applyPending(); }

    /** Starts a new text part. */
    public SpanStringBuilder append(CharSequence text) {
        applyPending();
        type = 0;
        this.text = text;
        return this;
    }

    public SpanStringBuilder appendText(CharSequence text) { return append(text); }

    public SpanStringBuilder setTextSize(int size, boolean isSp) {
        fontSize = size;
        fontSizeIsSp = isSp;
        return this;
    }

    public SpanStringBuilder setSize(int size, boolean isSp) { return setTextSize(size, isSp); }

    /** Adds the pending part and sets the whole text on the view. */
    public SpannableStringBuilder create() {
        applyPending();
        textView.setText(builder);
        return builder;
    }

    public SpannableStringBuilder apply() { return create(); }
}

package app.ui.widget.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Text styles applied to a TextView's content.
 */
public final class TextStyleHelper {

    private TextStyleHelper() {
    }

    /** Shows the content underlined from end to end. */
    public static void setUnderlineText(TextView textView, String content) {
        SpannableString text = new SpannableString(content);
        text.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}

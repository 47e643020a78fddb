package com.garrario.module_base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that colors every occurrence of a keyword (set with setSignText, ignoring case) in
 * the text it is given afterwards, as search results show the typed words.
 */
public class SignKeyWordTextView extends AppCompatTextView {

    private static final int SIGN_COLOR = Color.parseColor("#606FEA");

    private String signText;

    public SignKeyWordTextView(Context context) {
        super(context);
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The keyword to color; the current text is colored again at once.
     */
    public void setSignText(String signText) {
        this.signText = signText;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the TextView constructor too, before signText is set.
        if (TextUtils.isEmpty(signText) || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        String plain = text.toString();
        String lowerText = plain.toLowerCase(Locale.ROOT);
        String lowerSign = signText.toLowerCase(Locale.ROOT);
        if (lowerText.length() != plain.length()) {
            // Lower case changed the length: positions would not match, so case counts.
            lowerText = plain;
            lowerSign = signText;
        }
        SpannableString spannable = new SpannableString(plain);
        int start = lowerText.indexOf(lowerSign);
        while (start >= 0) {
            int end = start + lowerSign.length();
            spannable.setSpan(new ForegroundColorSpan(SIGN_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerSign, end);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}

package com.garrario.module_base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PoundTextView extends AppCompatTextView {

    public PoundTextView(Context context) {
        super(context);
    }

    public PoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText call, including text set from XML, gets a red asterisk prefix. The
        // concatenation keeps any spans in text, and null is treated as empty.
        SpannableString spannableString = new SpannableString(TextUtils.concat("*", text == null ? "" : text));
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Only index 0, the asterisk, is colored. getText returns the text with the asterisk
        // included.
        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannableString, type);
    }
}

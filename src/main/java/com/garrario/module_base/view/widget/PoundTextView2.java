package com.garrario.module_base.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.rongcloud.im.R;

public class PoundTextView2 extends AppCompatTextView {

    public PoundTextView2(Context context) {
        super(context);
    }

    public PoundTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoundTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Same as PoundTextView, but the asterisk color comes from R.color.textColor. The
        // concatenation keeps any spans in text, and null is treated as empty.
        SpannableString spannableString = new SpannableString(TextUtils.concat("*", text == null ? "" : text));
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.textColor));
        // Only the asterisk at index 0 is colored. getText returns the prefixed text, so callers
        // reading it back see the extra character.
        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannableString, type);
    }
}

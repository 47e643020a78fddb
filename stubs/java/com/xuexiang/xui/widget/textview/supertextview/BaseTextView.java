// Stand-in for XUI (com.xuexiang.xui): one text slot (left, center or right) of a SuperTextView,
// a vertical LinearLayout around its center TextView.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class BaseTextView extends LinearLayout {

    private final TextView mCenterTextView;

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mCenterTextView = new TextView(context);
        mCenterTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mCenterTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }

    public void setCenterTextString(CharSequence text) {
        mCenterTextView.setText(text);
    }

    public String getCenterTextString() {
        return mCenterTextView.getText().toString();
    }
}

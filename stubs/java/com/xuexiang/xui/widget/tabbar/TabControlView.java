// Stand-in for XUI (com.xuexiang.xui): a segmented control, one button per item in a row, the
// checked one on a gray background. Each item has a shown title and a value; choosing one tells the
// listener both. After setItems the first item is checked without notifying.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

public class TabControlView extends RadioGroup {

    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private String[] mTitles = new String[0];
    private String[] mValues = new String[0];
    private OnTabSelectionChangedListener mListener;
    private boolean mSilent;

    public TabControlView(Context context) {
        this(context, null);
    }

    public TabControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener((group, checkedId) -> {
            int index = indexOfChild(findViewById(checkedId));
            if (!mSilent && mListener != null && index >= 0 && index < mTitles.length) {
                mListener.newSelection(mTitles[index], mValues[index]);
            }
        });
    }

    /** titles and values must have the same length. */
    public void setItems(String[] titles, String[] values) {
        if (titles.length != values.length) {
            throw new IllegalArgumentException("titles and values differ in length");
        }
        mTitles = titles;
        mValues = values;
        mSilent = true;
        clearCheck();
        removeAllViews();
        for (String title : titles) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setButtonDrawable(null);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(0xFFE0E0E0));
            background.addState(new int[0], new ColorDrawable(0));
            button.setBackground(background);
            button.setGravity(Gravity.CENTER);
            button.setText(title);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (getChildCount() > 0) {
            check(getChildAt(0).getId());
        }
        mSilent = false;
    }

    public void setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        mListener = listener;
    }

    public String getCheckedValue() {
        int index = indexOfChild(findViewById(getCheckedRadioButtonId()));
        return index >= 0 && index < mValues.length ? mValues[index] : null;
    }
}

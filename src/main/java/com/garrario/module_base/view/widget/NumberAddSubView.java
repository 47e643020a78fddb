/*
 * A LinearLayout of minus and plus views around an EditText that together edit an integer count.
 * Clicks step value by one within minValue and maxValue, write it to the EditText with the cursor
 * at the end, and notify an optional OnButtonClickListener. The constructor inflates the children
 * before reading styled attributes, because setValue writes to countInput, and attributes may
 * replace the children's backgrounds. getValue re-reads the EditText, so typed text replaces the
 * last stepped value.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AttrIds;
import app.ui.widget2.NumberInputWatcher;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.rongcloud.im.R;

/**
 * 带加减号的输入框
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    public EditText countInput;
    public View minusView;
    public View addView;
    /**
     * The setters store these three values without checking them against each other; only onClick
     * keeps a step inside the range.
     */
    public int value = 1;
    public int minValue = 1;
    public int maxValue = 5;
    public OnButtonClickListener listener;


    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setBackground, used below, is an API 16 method, which this annotation covers.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NumberAddSubView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must precede the findViewById calls and the attribute reads that write to
        // these children.
        inflate(context, R.layout.number_add_sub_view, this);
        minusView = findViewById(R.id.iv_minus);
        addView = findViewById(R.id.iv_add);
        countInput = findViewById(R.id.tv_goods_count);
        countInput.addTextChangedListener(new NumberInputWatcher(this));
        minusView.setOnClickListener(this);
        addView.setOnClickListener(this);
        if (attrs != null) {
            // Read only when attrs is given, otherwise the field defaults stay. Here the defaults
            // are value 0, max 1000 and min 1, and the value is set before the bounds, so an
            // initial value outside them is kept.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrGroupG, defStyleAttr, 0);
            // 设置默认的值
            setValue(a.getInt(5, 0));
            // 设置最大值
            setMaxValue(a.getInt(2, 1000));
            // 设置最小值
            setMinValue(a.getInt(3, 1));
            // A resource ID goes through AppCompatResources, which also loads vector drawables on
            // older platforms; otherwise the value is read directly. A null drawable leaves the
            // layout's background.
            if (a.hasValue(1)) {
                int resId = a.getResourceId(1, 0);
                Drawable drawable;
                if (resId != 0) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
                } else {
                    drawable = a.getDrawable(1);
                }
                if (drawable != null)
                    minusView.setBackground(drawable);
            }
            if (a.hasValue(0)) {
                int resId = a.getResourceId(0, 0);
                Drawable drawable;
                if (resId != 0) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
                } else {
                    drawable = a.getDrawable(0);
                }
                if (drawable != null)
                    addView.setBackground(drawable);
            }
            if (a.hasValue(4)) {
                int resId = a.getResourceId(4, 0);
                Drawable drawable;
                if (resId != 0) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
                } else {
                    drawable = a.getDrawable(4);
                }
                if (drawable != null)
                    countInput.setBackground(drawable);
            }

            // 释放TypedArray
            a.recycle();
        }
    }

    public void setOnButtonClickListenter(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_minus) {
            // 减的逻辑
            if (value > minValue) {
                // Only above minValue; at 1 with minValue 1 nothing changes, yet the listener is
                // still called with 1.
                value--;
                countInput.setText(value + "");
                // Cursor after the last digit, e.g. 2 for "10".
                countInput.setSelection((value + "").length());
            }
            // 设置回调
            if (listener != null) {
                listener.onMinus(v, value);
            }
        } else if (v.getId() == R.id.iv_add) {
            // 加的逻辑
            if (value < maxValue) {
                // Only below maxValue; at the bound the listener still gets the unchanged value.
                value++;
                countInput.setText(value + "");
                countInput.setSelection((value + "").length());
            }
            // 设置回调
            if (listener != null) {
                listener.onAdd(v, value);
            }
        }
    }

    /**
     * Sets the count to 14sp, the size of the other texts in the shop's SKU dialog.
     */
    public void setTextSize() {
        countInput.setTextSize(14);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Writes the field and the EditText without checking the range.
     */
    public void setValue(int value) {
        this.value = value;
        countInput.setText(value + "");
        countInput.setSelection((value + "").length());
    }

    public int getValue() {
        String valueStr = countInput.getText().toString();
        if (!TextUtils.isEmpty(valueStr)) {
            // Stores the typed number, so later clicks step from it; empty text returns the last
            // stored value, and non-numeric text makes parseInt throw.
            value = Integer.parseInt(valueStr);
        }
        return value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * 按钮的点击事件接口
     */
    public interface OnButtonClickListener {
        /**
         * val is the value after the click, unchanged when already at a bound.
         */
        void onAdd(View v, int val);

        void onMinus(View v, int val);
    }
}

// Stand-in for XUI (com.xuexiang.xui): a Button with a rounded solid background drawn from XML
// (rb_backgroundColor, rb_radius). Without rb_backgroundColor the background from XML stays.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.xuexiang.xui.R;

public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0);
        if (a.hasValue(R.styleable.RoundButton_rb_backgroundColor)) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(a.getColor(R.styleable.RoundButton_rb_backgroundColor, 0));
            background.setCornerRadius(a.getDimension(R.styleable.RoundButton_rb_radius, 0));
            setBackground(background);
        }
        a.recycle();
    }
}

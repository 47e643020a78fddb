// Stand-in for XUI (com.xuexiang.xui): a Button that can draw its own rounded, solid background
// from XML (sb_solidColor, sb_cornerRadius). Without sb_solidColor the background from XML stays.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.xuexiang.xui.R;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SuperButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton, defStyleAttr, 0);
        if (a.hasValue(R.styleable.SuperButton_sb_solidColor)) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(a.getColor(R.styleable.SuperButton_sb_solidColor, 0));
            background.setCornerRadius(a.getDimension(R.styleable.SuperButton_sb_cornerRadius, 0));
            setBackground(background);
        }
        a.recycle();
    }
}

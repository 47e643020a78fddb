/*
 * Holds the add-brand button found in a given view.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.view.View;
import android.widget.TextView;

import com.garrario.module_home.R;

/**
 * 获取布局View的holder的的控件操作
 */
public class SliderLastHolder {
    /**
     * 添加品牌,TextView
     */
    public  TextView btn_add;

    /**
     * btn_add stays null if the view has no element with that id.
     */
    SliderLastHolder(View view) {
        btn_add = view.findViewById(R.id.btn_add);

    }
}

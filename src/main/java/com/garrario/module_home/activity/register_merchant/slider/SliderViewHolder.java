/*
 * Keeps the four widgets of one brand row. SlideAdapter builds one holder for each newly created
 * row and stores it as that row's tag.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrario.module_home.R;

/**
 * 获取布局View的holder的的控件操作
 */
public class SliderViewHolder {
    /**
     * 品牌类型
     */
    public  TextView select_brand_type;
    /**
     * 中文品牌名称
     */
    public  EditText brand_name_chinese;
    /**
     * 英文品牌名称
     */
    public  EditText brand_name_english;
    /**
     * 删除整个item项
     */
    public  ViewGroup delete;

    /**
     * Ids are looked up only once here, so reused rows skip the searches; a missing id leaves its
     * field null.
     */
    SliderViewHolder(View view) {
        select_brand_type = view.findViewById(R.id.select_brand_type);
        brand_name_chinese = view.findViewById(R.id.brand_name_chinese);
        brand_name_english = view.findViewById(R.id.brand_name_english);
        delete = view.findViewById(R.id.delete);

    }
}

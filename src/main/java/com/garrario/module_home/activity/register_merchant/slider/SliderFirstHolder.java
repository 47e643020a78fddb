/*
 * Looks up the widgets of a merchant company form inside a given view. The constructor first finds
 * nine ConstraintLayout sections. It shows the four base sections and hides their five replace
 * variants. It then finds the two company-name EditTexts and the address, company-type and
 * business TextViews. All references stay private to this holder.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrario.module_home.R;

/**
 * 获取布局View的holder的的控件操作
 */
public class SliderFirstHolder {
    /**
     * Base sections and their variants share a prefix; the constructor shows each base section and
     * hides every variant with its prefix.
     */
    private ConstraintLayout at_re_mer_cons_2;
    private ConstraintLayout at_re_mer_cons_2_replace;
    private ConstraintLayout at_re_mer_cons_2_replace2;
    private ConstraintLayout at_re_mer_cons_3;
    private ConstraintLayout at_re_mer_cons_3_replace;
    private ConstraintLayout at_re_mer_cons_5;
    private ConstraintLayout at_re_mer_cons_5_replace;
    private ConstraintLayout at_re_mer_cons_6;
    private ConstraintLayout at_re_mer_cons_6_replace;
    /**
     * 填写公司信息，EditText
     */
    private EditText reg_mer_company_all;
    /**
     * 输入商家简称，EditText
     */
    private EditText reg_mer_company_simple;
    /**
     * 联络地址,TextView
     */
    private TextView ed_address;
    /**
     * 详细地址,TextView
     */
    private TextView ed_detail_address;
    /**
     * 公司类型,TextView
     */
    private TextView company_type;
    /**
     * 主营业务,TextView
     */
    private TextView business_type;

    /**
     * The view must contain every id used below. findViewById returns null for a missing id, and
     * the setVisibility calls would then throw NullPointerException.
     */
    SliderFirstHolder(View view) {
        at_re_mer_cons_2 = view.findViewById(R.id.at_re_mer_cons_2);
        at_re_mer_cons_2_replace = view.findViewById(R.id.at_re_mer_cons_2_replace);
        at_re_mer_cons_2_replace2 = view.findViewById(R.id.at_re_mer_cons_2_replace2);
        at_re_mer_cons_3 = view.findViewById(R.id.at_re_mer_cons_3);
        at_re_mer_cons_3_replace = view.findViewById(R.id.at_re_mer_cons_3_replace);
        at_re_mer_cons_5 = view.findViewById(R.id.at_re_mer_cons_5);
        at_re_mer_cons_5_replace = view.findViewById(R.id.at_re_mer_cons_5_replace);
        at_re_mer_cons_6 = view.findViewById(R.id.at_re_mer_cons_6);
        at_re_mer_cons_6_replace = view.findViewById(R.id.at_re_mer_cons_6_replace);


        // Visibility is set right after lookup, so each new holder starts from the base sections
        // whatever the XML defaults are.
        at_re_mer_cons_2.setVisibility(View.VISIBLE);
        at_re_mer_cons_2_replace.setVisibility(View.GONE);
        at_re_mer_cons_2_replace2.setVisibility(View.GONE);
        at_re_mer_cons_3.setVisibility(View.VISIBLE);
        at_re_mer_cons_3_replace.setVisibility(View.GONE);
        at_re_mer_cons_5.setVisibility(View.VISIBLE);
        at_re_mer_cons_5_replace.setVisibility(View.GONE);
        at_re_mer_cons_6.setVisibility(View.VISIBLE);
        at_re_mer_cons_6_replace.setVisibility(View.GONE);

        //初始化控件和holder
        //公司简称全称
        reg_mer_company_all = view.findViewById(R.id.reg_mer_company_all);
        // Both name fields are EditTexts, so they accept typed input; the four views below are
        // only TextViews.
        reg_mer_company_simple = view.findViewById(R.id.reg_mer_company_simple);
        //公司地址
        ed_address = view.findViewById(R.id.ed_address);
        ed_detail_address = view.findViewById(R.id.ed_detail_address);
        //公司类型和主营业务
        company_type = view.findViewById(R.id.company_type);
        business_type = view.findViewById(R.id.business_type);
    }

}

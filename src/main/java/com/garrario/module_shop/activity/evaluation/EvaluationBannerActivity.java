/*
 * Shows three strings handed in by the router in three text views on a banner page built on
 * ProductBannerActivity. The array arrives in str through injection. It is saved under "str" when
 * the activity state is saved and read back in restoreSavedData, so it survives recreation.
 */
package com.garrario.module_shop.activity.evaluation;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_shop.activity.ProductBannerActivity;

@Route(path = "/shop/evaluation_banner")
public class EvaluationBannerActivity extends ProductBannerActivity {

    @Autowired public String[] str;


    @Override public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_evaluation_banner;
    }

    @Override public void initData(Bundle aSavedInstanceState) {
        TextView label = findViewById(io.rong.recognizer.R.id.tv_name);
        TextView tag = findViewById(com.pribevel.yunzhiniao.R.id.tv_goods_attr);
        TextView more = findViewById(com.pribevel.yunzhiniao.R.id.tv_comment);
        // Index 0 goes to the name view, 1 to the goods attribute view and 2 to the comment view,
        // so the array needs at least three entries.
        label.setText(str[0]);
        tag.setText(str[1]);
        more.setText(str[2]);
    }

    @Override public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        aOutState.putStringArray("str", str);
    }

    @Override public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        str = savedInstanceState.getStringArray("str");
    }
}

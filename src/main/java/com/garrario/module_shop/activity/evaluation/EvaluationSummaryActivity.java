/*
 * Shows one text, passed in as the parameter string, on a summary page. The string comes from
 * router injection, is kept in saved state under "parameter" and is read back in restoreSavedData.
 * The page therefore shows it again after recreation.
 */
package com.garrario.module_shop.activity.evaluation;

import app.base.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/shop/Summary")
public class EvaluationSummaryActivity extends BaseActivity {

    @Autowired public String parameter;


    @Override public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_appraise_summary);
    }

    @Override public void initData(Bundle aSavedInstanceState) {
        TextView label = findViewById(com.pribevel.yunzhiniao.R.id.tv_describe);
        // A null parameter leaves the text view empty.
        label.setText(parameter);
    }

    @Override public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        aOutState.putString("parameter", parameter);
    }

    @Override public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_summary;
    }

    @Override public void initContentView(Bundle aSavedInstanceState) {

    }
}

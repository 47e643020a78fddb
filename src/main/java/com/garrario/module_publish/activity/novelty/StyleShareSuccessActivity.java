/*
 * Simple page routed at '/publish/success_style' that shows its layout with a single button
 * handled by StyleShareSuccessClickListener; it loads no data.
 */
package com.garrario.module_publish.activity.novelty;

import app.base.BaseActivity;
import app.publish.address.listener.StyleShareSuccessClickListener;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/publish/success_style")
public class StyleShareSuccessActivity extends BaseActivity {
    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_post_check);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // INVISIBLE hides the back arrow while keeping its space in the title bar.
        mIvLeftBack.setVisibility(View.INVISIBLE);
        findViewById(com.pribevel.yunzhiniao.R.id.btn_payment).setOnClickListener(new StyleShareSuccessClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_style_share_success;
    }
}

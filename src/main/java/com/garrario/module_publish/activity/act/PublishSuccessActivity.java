/*
 * Confirms a submission and offers a single button handled by the shared SuccessDoneClickListener
 * instance.
 */
package com.garrario.module_publish.activity.act;

import app.base.BaseActivity;
import app.publish.callback.SuccessDoneClickListener;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/publish/success")
public class PublishSuccessActivity extends BaseActivity {

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_post_check);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // INVISIBLE hides the back icon but keeps its layout space, unlike GONE.
        mIvLeftBack.setVisibility(View.INVISIBLE);
        findViewById(io.rong.recognizer.R.id.btn_ok).setOnClickListener(SuccessDoneClickListener.instance);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.pubilsh_activity_success;
    }
}

/*
 * Final screen of the merchant registration flow: it shows the finish layout under a
 * centered-picture title bar, and both the back arrow and the complete button simply close the
 * screen.
 */
package com.garrario.module_home.activity.register_merchant;

import app.base.BaseMvpFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/enterprise_manager_new_finish")
public class RegisterMerFinishActivity extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(cn.rongcloud.im.R.id.iv_left_back).setOnClickListener(this);
        findViewById(com.pribevel.yunzhiniao.R.id.complete_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both handled ids lead to finish(), so tapping the complete button here sends nothing;
        // clicks on any other view are ignored.
        if(v.getId() == cn.rongcloud.im.R.id.iv_left_back){
            finish();
        }else if (v.getId() == com.pribevel.yunzhiniao.R.id.complete_submit){
            finish();
        }
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_register_merchant_finish;
    }
    @Override
    public int getTitleBarLayoutId(){
        return cn.rongcloud.im.R.layout.titile_center_picture;
    }
}

/*
 * Screen reached through the /home/employee_join route. It takes its toolbar title from the
 * home_staff_join string and inflates the activity_employee_join layout. It is typed to
 * BrandEnterpriseViewModel and registers itself as a click listener.
 */
package com.garrario.module_home.activity;

import app.base.BaseMvpFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/employee_join")
public class EmployeeingActivity extends BaseMvpFragment<BrandEnterpriseViewModel> implements View.OnClickListener {
    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.home_staff_join);
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.activity_employee_join;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }
}

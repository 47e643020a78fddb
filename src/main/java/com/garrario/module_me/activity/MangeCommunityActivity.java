/*
 * Lists the communities the user manages, page by page, and opens a management entrance for the
 * tapped one. Pages are requested through ManageViewModel.getManageCommunity, and results come
 * back through getManageCommunityLiveData into setData. Tapping a row routes to
 * "/home/ManageEntrance" with that row's data.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.adapter.manage.ManageTypeListAdapter;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.vm.ManageViewModel;

public class MangeCommunityActivity extends BaseListLifecycleActivity<ManageViewModel, CommunityBean> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewModel.getManageCommunity(page);
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void refreshData(int pageIndex) {
        super.refreshData(pageIndex);
        // Requests with the base class's page field; pageIndex is passed only to super.
        mViewModel.getManageCommunity(page);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The result's record list fills the list adapter.
        mViewModel.getManageCommunityLiveData().observe(this, result -> setData(result.getRecordList()));
    }

    @Override
    protected String getContentTitle() {
        return "社群管理";
    }

    @Override
    protected BaseQuickAdapter<CommunityBean, BaseViewHolder> getAdapter() {
        return new ManageTypeListAdapter();
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        // Passes the row returned by the base class's getCurrentItemData as route data.
        RouterUtil.navActivity("/home/ManageEntrance", getCurrentItemData());
    }
}

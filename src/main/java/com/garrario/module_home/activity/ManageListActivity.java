/*
 * Lists the communities the user can manage and opens the management entrance for a tapped one.
 * initData, refreshData and retryData each ask the view model for the current page. The observer
 * registered in dataObserver hands the returned record list to setData. A tap sends that row's
 * CommunityBean to /home/ManageEntrance.
 */
package com.garrario.module_home.activity;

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

public class ManageListActivity extends BaseListLifecycleActivity<ManageViewModel, CommunityBean> {
    @Override
    protected BaseQuickAdapter<CommunityBean, BaseViewHolder> getAdapter() {
        return new ManageTypeListAdapter();
    }

    @Override
    protected String getContentTitle() {
        return "群聊管理";
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission replaces the list through setData with the record list of the latest
        // response.
        mViewModel.getManageCommunityLiveData().observe(this, manageCommunityBean -> {
            setData(manageCommunityBean.getRecordList());
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewModel.getManageCommunity(page);
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        // The tapped community becomes the route parameter that ManageEntranceActivity injects as
        // its CommunityBean and reads unchecked in initData.
        RouterUtil.navActivity("/home/ManageEntrance",getCurrentItemData());
    }

    @Override
    protected void refreshData(int index) {
        super.refreshData(index);
        // The base class handles index first; the request then uses whatever page holds
        // afterwards.
        mViewModel.getManageCommunity(page);
    }

    @Override
    protected void retryData() {
        mViewModel.getManageCommunity(page);
    }

}

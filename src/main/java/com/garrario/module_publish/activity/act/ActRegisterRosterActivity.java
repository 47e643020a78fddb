/*
 * Lists an activity's participants from the @Autowired ActivityDetailsBean in a grid drawn by
 * RosterAdapter. The whole list is set at once in initData. Nothing is fetched, and retryData does
 * nothing.
 */
package com.garrario.module_publish.activity.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_publish.R;
import com.garrario.module_publish.adapter.RosterAdapter;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.vm.CommentViewModel;
import com.xuexiang.xui.utils.DensityUtils;

/**
 * 活动名单
 */

// Route "/publish/registerRoster" belongs to ActivityRegisterRosterActivity, the main version of this screen.
public class ActRegisterRosterActivity extends BaseListLifecycleActivity<CommentViewModel, ActivityDetailsBean.ParticipateInfo> {

    @Autowired
    ActivityDetailsBean parameter;

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_register_list);
    }

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        // Uses the base class's grid helper with this screen's spacing.
        return getGridManager(5, 15, 15);
    }

    @Override
    protected BaseQuickAdapter<ActivityDetailsBean.ParticipateInfo, BaseViewHolder> getAdapter() {
        return new RosterAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds a top gap of 15dp, converted to pixels, above the grid.
        mRecyclerView.setPadding(0,DensityUtils.dp2px(15),0,0);
        // Every entry comes from the bean's getPics list in one call.
        setData(parameter.getPics());
        setEnable(true, false);
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Route extras are injected into parameter before super.onCreate, so it is already set for
        // any setup the base onCreate runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}

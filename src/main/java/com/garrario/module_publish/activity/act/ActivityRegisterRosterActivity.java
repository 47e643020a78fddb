/*
 * Lists an activity's participants in a five-column grid, using the injected ActivityDetailsBean
 * with no network load. initData pads the list, hands getPics to the RosterAdapter from
 * createAdapter, and sets the refresh flags. createLayoutManager adds the spacing decoration and
 * returns the grid. parameter survives recreation as JSON.
 */
package com.garrario.module_publish.activity.act;

import app.common.JsonUtils;
import app.base.BaseQuickListFragment;
import app.ui.widget.DisplayUtils;
import app.ui.widget2.SectionItemDecoration;
import app.publish.adapter.RosterAdapter;
import app.news.viewmodel2.CommentViewModel;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.ActivityDetailsBean;

@Route(path = "/publish/registerRoster")
@SuppressWarnings("unchecked")
public class ActivityRegisterRosterActivity extends BaseQuickListFragment<CommentViewModel, ActivityDetailsBean.ParticipateInfo> {
    @Autowired
    public ActivityDetailsBean parameter;

    @Override
    public BaseQuickAdapter<ActivityDetailsBean.ParticipateInfo, BaseViewHolder> createAdapter() {
        return new RosterAdapter();
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_register_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setPadding(0, DisplayUtils.dpToPx(15.0F), 0, 0);
        // The rows come only from parameter, so it must be set before initData runs.
        setAdapterData(parameter.getPics());
        setRefreshFlags(true, false);
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (parameter != null) {
            // Only a non-null parameter is written, so restoring can hit a missing key.
            out.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ActivityDetailsBean.class);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A new decoration is added on each call, so calling this more than once on the same
        // recyclerView stacks the spacing.
        recyclerView.addItemDecoration(new SectionItemDecoration(15.0F, 15.0F, 15.0F, 0.0F));
        return new GridLayoutManager(mContext, 5);
    }
}

/*
 * A list screen that shows strings through BroadcastLinkAdapter with a fixed header view. initData
 * and retryData are empty, so this class itself puts no items into the list.
 */
package com.garrario.module_live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_live.R;
import com.garrario.module_live.adapter.BroadcastLinkAdapter;
import com.garrario.module_live.vm.LiveViewModel;

public class LiveBroadcastLinkActivity extends BaseListLifecycleActivity<LiveViewModel, String> {


    @Override
    protected void retryData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> getAdapter() {
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BroadcastLinkAdapter();
       // The header is inflated against mRecyclerView so it gets the right layout params.
       // attachToRoot is false because the adapter, not the RecyclerView, adds the header.
       View headLinkView=LayoutInflater.from(mContext).inflate(R.layout.live_list_item_link_head,mRecyclerView,false);
        mAdapter.addHeaderView(headLinkView);
        return mAdapter;
    }

    /**
     * Only calls the base handler, so child clicks behave as they do in BaseListLifecycleActivity.
     */
    @Override
    protected void itemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemChildClick(adapter, view, position);
    }
}

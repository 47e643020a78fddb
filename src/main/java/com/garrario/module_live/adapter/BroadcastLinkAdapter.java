/*
 * Shows a list of strings as rows inflated from live_list_item_broadcast_link, and sends taps on
 * each row's tv_link to the adapter's child-click listener.
 */
package com.garrario.module_live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_live.R;

import org.jetbrains.annotations.NotNull;

/**
 * @des 直播相关列表
 */
public class BroadcastLinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public BroadcastLinkAdapter() {
        super(R.layout.live_list_item_broadcast_link);
        addChildClickViewIds(R.id.tv_link);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String data) {

    }
}

/*
 * Binds background image choices to a grid of rows, each showing the picture and a checked or
 * unchecked mark taken from the bean's check flag.
 */
package com.garrario.module_publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.ActivityBgBean;

import org.jetbrains.annotations.NotNull;

public class BgAdapter extends BaseQuickAdapter<ActivityBgBean, BaseViewHolder> {
    public BgAdapter() {
        super(R.layout.publish_list_item_bg);
        // The row's fl_layout is registered as a child click target, so taps on it reach the
        // adapter's child click listener rather than the plain item click.
        this.addChildClickViewIds(R.id.fl_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActivityBgBean item) {
        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(item.isCheck() ? R.drawable.check_select : R.drawable.un_check_select);
        PhotoUtil.loadBgDefaultImg(((ImageView) helper.getView(R.id.iv_img)), item.getImg());
    }
}

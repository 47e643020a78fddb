/*
 * Binds a TopicBean into a list row. The cover URL goes through PhotoUtil into the image view, and
 * the title and subtitle fill two text views.
 */
package com.garrario.module_shop.adapter.binder.topic;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.home.TopicBean;

import org.jetbrains.annotations.NotNull;

/**
 * 主题putong列表
 */

public class TopicBinder extends QuickItemBinder<TopicBean> {





    @Override
    public void convert(@NotNull BaseViewHolder holder, TopicBean data) {
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_shop_category_img),data.getCover());
        // setText returns the holder, so both labels are set in one chain.
        holder
                .setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_sub_title,data.getSubTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_list_binder;
    }



}

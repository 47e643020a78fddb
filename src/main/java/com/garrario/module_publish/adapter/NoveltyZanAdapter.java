/*
 * Lists users who liked an item, one row each with their avatar, loaded through the head image
 * loader with its default picture, and their user name.
 */
package com.garrario.module_publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.UserBean;

import org.jetbrains.annotations.NotNull;

public class NoveltyZanAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public NoveltyZanAdapter() {
        super(R.layout.publish_item_novelty_zan);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserBean item) {
        PhotoUtil.loadHeadDefaultImg((ImageView) helper.getView(R.id.iv_head), item.getHeadPicture());
        helper.setText(R.id.tv_name, item.getUserName());
    }
}

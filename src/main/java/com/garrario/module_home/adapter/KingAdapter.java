/*
 * Renders menu entries from HorizontalKingListBean items, showing each bean's name as the title
 * and its icon loaded through PhotoUtil.
 */
package com.garrario.module_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class KingAdapter extends BaseQuickAdapter<HorizontalKingListBean, BaseViewHolder> {

    public KingAdapter() {
        // The row layout is handed to BaseQuickAdapter, which inflates it for each holder it
        // creates.
        super(R.layout.home_list_fragment_head_king_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HorizontalKingListBean model) {
        holder.setText(R.id.tv_Title,model.getName());
        // The cast assumes iv_menu_img is an ImageView in the row layout.
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_menu_img),model.getIcon());
    }
}

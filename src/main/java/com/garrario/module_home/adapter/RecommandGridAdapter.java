/*
 * Fills a grid of recommended entries with one layout for every view type, showing each item's
 * recommend name beside its image.
 */
package com.garrario.module_home.adapter;

import androidx.annotation.NonNull;

import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class RecommandGridAdapter extends BaseRecyclerAdapter<LabelKanBean.OrgInfoListBean> {
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.home_layout_item_kingkong;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, LabelKanBean.OrgInfoListBean item) {
        holder.text(R.id.tv_name, item.getRecommendName());
        // The image is loaded through PhotoUtil by URL, with a fixed drawable passed as the
        // default background.
        PhotoUtil.loadBgDefaultImg(holder.getImageView(R.id.iv_icon), item.getImg(), R.drawable.xui_bg_center_popwindow);

    }
}

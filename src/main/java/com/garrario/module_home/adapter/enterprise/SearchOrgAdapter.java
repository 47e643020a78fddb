/*
 * Lists organisation search results, each showing a brand name and a logo loaded through PhotoUtil
 * with a grid placeholder. The logo's top margin depends on the row's adapter position.
 */
package com.garrario.module_home.adapter.enterprise;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.SearchItemBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class SearchOrgAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {
    public SearchOrgAdapter() {
        super(R.layout.home_item_search_org);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SearchItemBean item) {
        ImageView iv = holder.findView(R.id.iv_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // Positions 0, 1 and 2 get no top margin, and every later row gets 10 pixels, e.g.
        // position 3 gets 10. The value is raw pixels because layout-param margins are not scaled
        // by density.
        layoutParams.topMargin = holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2 ? 0 : 10;
        iv.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_brand_name,item.getBrandName());
        // Loads the brand logo, falling back to the grid default image.
        PhotoUtil.loadHeadDefaultImg((ImageView) holder.getView(R.id.iv_img),item.getBrandLogo(), R.mipmap.bg_default_new_grid);
    }
}

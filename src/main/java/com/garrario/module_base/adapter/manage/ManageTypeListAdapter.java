/*
 * Renders CommunityBean entries as list rows from the base_list_item_community_manage layout;
 * BaseQuickAdapter inflates the layout given to the constructor and calls convert once for each
 * row it binds, passing the bean at that position.
 */
package com.garrario.module_base.adapter.manage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;

import org.jetbrains.annotations.NotNull;

public class ManageTypeListAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {
    public ManageTypeListAdapter() {
        super(R.layout.base_list_item_community_manage);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommunityBean item) {
        helper.setText(R.id.tv_org_name, item.getName())
                .setText(R.id.tv_org_number, item.getTotalNum() + "成员");
        // The image is set on every bind because row views are reused across positions.
        PhotoUtil.loadHeadDefaultImg((ImageView) helper.getView(R.id.iv_org_img), item.getIcon());
    }
}

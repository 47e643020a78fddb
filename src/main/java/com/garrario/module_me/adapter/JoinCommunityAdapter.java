/*
 * Binds CommunityBean rows to the joined-community item layout, with a name and an icon. It
 * registers child clicks on the apply, enter, out, right-delete and swipe-content views, plus a
 * child long press on the swipe content. JoinCommunityActivity uses these for entering and for
 * leaving.
 */
package com.garrario.module_me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

public class JoinCommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {
    public JoinCommunityAdapter() {
        super(R.layout.me_list_item_join_community);
        addChildClickViewIds(R.id.btn_apply, R.id.btn_enter,R.id.btn_out);
        addChildClickViewIds(R.id.tv_right_delete,R.id.swipe_content);
        addChildLongClickViewIds(R.id.swipe_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommunityBean o) {
        holder.setText(R.id.tv_org_name, o.getName());
        // The icon uses PhotoUtil's head-image loader.
        PhotoUtil.loadHeadImg((ImageView) holder.getView(R.id.iv_org_img), o.getIcon());
    }
}

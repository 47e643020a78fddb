/*
 * Binds organization records to list rows showing the name, the member count and the icon, plus an
 * add button whose label reflects membership.
 */
package com.garrario.module_home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.OrganizationBean;

import org.jetbrains.annotations.NotNull;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean.RecordListBean, BaseViewHolder> {
    private boolean isShowAdd;

    public OrganizationAdapter(boolean isShowAdd) {
        super(R.layout.home_list_item_meeting_organization);
        this.isShowAdd = isShowAdd;
        // Registering btn_add lets the owner receive its taps through the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.btn_add);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrganizationBean.RecordListBean item) {
        helper.setText(R.id.tv_org_name, item.getName())
                .setText(R.id.tv_member_number, "共" + item.getTotalNum() + "成员");
        // When isShowAdd is false, the button shows only for joined organizations (isIsDisplayList
        // true); when it is true, visibility is left untouched.
        if (!isShowAdd) {
            helper.getView(R.id.btn_add).setVisibility(item.isIsDisplayList() ? View.VISIBLE : View.GONE);
        }
        // 已加入 means joined and 加入 means join.
        helper.setText(R.id.btn_add, item.isIsDisplayList() ? "已加入" : "加入");
        PhotoUtil.loadHeadImg((ImageView) helper.getView(R.id.iv_org_img), item.getIcon());
    }
}

/*
 * List adapter for organisation rows, each showing an icon, a name and a province-city address.
 * Taps on the enter and out buttons reach the adapter's child-click listener. A long press on the
 * row content is forwarded with its layout position to the overridable onItemLongClick, which does
 * nothing by default.
 */
package com.garrario.module_me.adapter.enterprise;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import org.jetbrains.annotations.NotNull;

public class JoinOrgAdapter extends BaseQuickAdapter<JoinOrgBean, BaseViewHolder> {

    public JoinOrgAdapter() {
        super(R.layout.me_item_join_org_qy);
        // The adapter's child-click listener fires only for registered ids, so both buttons must
        // be added here to get callbacks.
        addChildClickViewIds(R.id.btn_enter);
        addChildClickViewIds(R.id.btn_out);
    }

    private boolean onContentLongClick(final BaseViewHolder helper, final JoinOrgBean item, View view) {
        int position = helper.getLayoutPosition();
        onItemLongClick(position, item);
        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling still runs after the hook.
        return false;
    }

    /**
     * 列表项长按事件
     *
     * @param position 点击位置
     * @param item     列表项
     */
    public void onItemLongClick(int position, JoinOrgBean item) {
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, JoinOrgBean item) {
        PhotoUtil.loadHeadDefaultImg(helper.getView(R.id.iv_org), item.getIcon());
        helper.setText(R.id.tv_org, item.getOrgName());
        // Both null yields just "-".
        helper.getView(R.id.content).setOnLongClickListener(view -> onContentLongClick(helper, item, view));
        // A null province or city name shows as an empty part of the address.
        helper.setText(R.id.tv_address, (item.getProvinceName() == null ? "" : item.getProvinceName()) + "-" + (item.getCityName() == null ? "" : item.getCityName()));
    }
}

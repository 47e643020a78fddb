/*
 * Binds one contact entry into a list row for a binder-based quick adapter: convert fills the
 * title and body texts and sets the row container's top margin from its adapter position, and
 * getLayoutId names the row layout the adapter inflates.
 */
package com.garrario.module_home.adapter.enterprise.overview;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class ContactBinder extends QuickItemBinder<ContactBean.ContactItemBean> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, ContactBean.ContactItemBean data) {
        LinearLayout linLayout = helper.getView(R.id.contact_us_lin);
        int postion = helper.getAdapterPosition();
        // New layout params are built on every bind, so a recycled row never keeps the first row's
        // 22dp margin, and every row after the first gets 0dp.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, DensityUtils.dp2px(postion == 0 ? 22 : 0), 0, 0);
        linLayout.setLayoutParams(layoutParams1);
        String datum = data.getTitle();
        helper.setText(R.id.tv_title, datum)
                .setText(R.id.tv_text, data.getText());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_binder_contact;
    }
}

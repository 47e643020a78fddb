/*
 * Binds a section title row that spans every column of the staggered grid and shows the item's
 * title text. Because the text is set on every bind, recycled holders always show the current
 * item's title.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.ItemTitleBean;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class ItemTitleBinder extends QuickItemBinder<ItemTitleBean> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, ItemTitleBean item) {
        ViewUtil.setStaggeredFullScreen(helper.itemView);
        // A null or empty title clears the text, so a recycled holder does not keep the previous
        // title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_title, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_home_item_title;
    }


}

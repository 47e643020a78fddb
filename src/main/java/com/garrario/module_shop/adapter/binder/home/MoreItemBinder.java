/*
 * Binds a full-width row that shows no item data; its one interactive part is the btn_more button.
 */
package com.garrario.module_shop.adapter.binder.home;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ViewTypeEnum;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class MoreItemBinder extends QuickItemBinder<ViewTypeEnum> {

    {
        // Registered in an instance initializer, so every binder instance delivers taps on
        // btn_more to the owning adapter's child click listener.
        addChildClickViewIds(R.id.btn_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ViewTypeEnum item) {
        ViewUtil.setStaggeredFullScreen(helper.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_more;
    }

}

/*
 * Shows the fixed "add address" row, whose layout needs no data.
 */
package com.garrario.module_shop.adapter.binder.address;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Item Binder，用于添加收货地址
 */
public class NewAddressBinder extends QuickItemBinder<NewAddressBinder.EmptyBean> {

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, EmptyBean entity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_address_item_new;
    }

    /**
     * Empty marker type: an instance placed in the adapter's list sends that row to this binder by
     * class.
     */
    public static class EmptyBean{
        public EmptyBean() {
        }
    }
}

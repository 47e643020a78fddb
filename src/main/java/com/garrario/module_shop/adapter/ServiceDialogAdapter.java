/*
 * Shows each product service as a title line and a details line, using the shop_item_service
 * layout.
 */
package com.garrario.module_shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.detail.ProductService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceDialogAdapter extends BaseQuickAdapter<ProductService, BaseViewHolder> {

    public ServiceDialogAdapter(@Nullable List<ProductService> data) {
        super(R.layout.shop_item_service, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProductService item) {
        helper.setText(R.id.tv_content_title, item.getServiceTitle())
                .setText(R.id.tv_content, item.getServiceDetails());
    }
}

/*
 * Shows product categories as an icon and a name in shop_item_home_category rows, with the icon
 * loaded through PhotoUtil.loadImg. The no-argument constructor starts with no data, and the other
 * one seeds the list.
 */
package com.garrario.module_shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.home.ProductCategoryBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ProductCategoryBean, BaseViewHolder> {
    public CategoryAdapter() {
        super(R.layout.shop_item_home_category);
    }

    /**
     * The list passed here becomes the adapter's data for the first bind.
     */
    public CategoryAdapter(List<ProductCategoryBean> data) {
        super(R.layout.shop_item_home_category, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProductCategoryBean item) {
        helper.setText(R.id.tv_shop_category, item.getName());
        PhotoUtil.loadImg(helper.getView(R.id.iv_shop_category), item.getIcon());
    }
}

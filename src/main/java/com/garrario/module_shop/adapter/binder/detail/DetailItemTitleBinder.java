/*
 * Binds a section title row in the product detail list: it hands the item view to
 * ViewUtil.setStaggeredFullScreen and then sets the title text.
 */
package com.garrario.module_shop.adapter.binder.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ProductDetailType;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

public class DetailItemTitleBinder  extends QuickItemBinder<ProductDetailType.ProductDetialTitle> {
    /**
     * 将数据和itemViewHolder绑定在一起
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductDetailType.ProductDetialTitle data) {
        ViewUtil.setStaggeredFullScreen(baseViewHolder.itemView);
        // An empty or null title skips setText, so the row keeps the layout's text or, on a
        // recycled holder, the previous title.
        if (!TextUtils.isEmpty(data.getData())){
            baseViewHolder.setText(R.id.tv_item_title,data.getData());
        }

    }

    /**
     * 返回对应的Layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.shop_detail_item_title;
    }
}

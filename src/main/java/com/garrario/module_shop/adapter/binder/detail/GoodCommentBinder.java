/*
 * Binds the header of the product's review section from its review total.
 */
package com.garrario.module_shop.adapter.binder.detail;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.adapter.binder.ProductDetailType;

import org.jetbrains.annotations.NotNull;

public class GoodCommentBinder extends QuickItemBinder<ProductDetailType.ProductComment> {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductDetailType.ProductComment data) {
        // A total of 12 gives the title "用户评价 (12)".
        baseViewHolder.setText(R.id.tv_discuss_num, "用户评价 (" + data.getData().getTotalNum() + ")");
        // tv_discuss_all shows only when at least one review exists.
        baseViewHolder.setVisible(R.id.tv_discuss_all, data.getData().getTotalNum() > 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_good_comment;
    }
}

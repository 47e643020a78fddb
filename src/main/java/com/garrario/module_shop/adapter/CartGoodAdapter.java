/*
 * Binds one cart goods entry per row: picture, name, attributes, quantity and a price formatted by
 * StringUtil.price. The minus and add views are registered as child-click ids, so changing a
 * quantity is left to the base adapter's child-click listener. No quantity or price is changed
 * here.
 */
package com.garrario.module_shop.adapter;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.cart.CartBean;

import org.jetbrains.annotations.NotNull;

public class CartGoodAdapter extends BaseQuickAdapter<CartBean.Goods, BaseViewHolder> {
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();

    public CartGoodAdapter() {
        super(R.layout.shop_cart_good_item);
        addChildClickViewIds(R.id.iv_minus);
        addChildClickViewIds(R.id.iv_add);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CartBean.Goods item) {

        PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_goods), item.getProductPic());

        helper.setText(R.id.tv_goods_name, item.getProductName())
                .setText(R.id.tv_attr, item.getProductAttr())
                .setText(R.id.tv_goods_count, item.getQuantity());
        TextView price = helper.getView(R.id.tv_price);
        // The price is converted to a Double before StringUtil.price writes the formatted text
        // into the view.
        StringUtil.price(price,Double.valueOf(item.getPrice()));
    }


}

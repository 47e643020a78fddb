/*
 * Renders each OrderDetailBean as a store card. The store name, which opens the store page, sits
 * above one inflated row per product in the order. Product rows are built by hand into a
 * LinearLayout inside the recycled item instead of through a nested adapter. Each row opens the
 * product details page with the order's store id attached. Navigation goes through RouterUtil with
 * a ShopParam from ShopParameterUtil.
 */
package com.garrario.module_shop.adapter.order;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.ShopParameterUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.garrario.module_shop.util.GoodAttrsUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    public OrderDetailsAdapter() {
        super(R.layout.shop_layout_item_order_details);
    }

    /**
     * 动态添加商品
     */
    @SuppressLint("SetTextI18n")
    private void addShop(LinearLayout layout, OrderDetailBean orderDetailBean) {
        List<ShopInfosBean> shopBeans = orderDetailBean.getOrderListItemInfos();
        int size = shopBeans.size();
        // Clearing first matters because the holder is recycled; without it, rows from an order
        // bound earlier would stay above the new ones.
        layout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ShopInfosBean infoBean = shopBeans.get(i);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.shop_layout_order_details_shop, layout, false);
            RadiusImageView imageView = inflate.findViewById(R.id.iv_shop_img);
            TextView describeView = inflate.findViewById(R.id.tv_shop_describe);
            TextView tempView = inflate.findViewById(R.id.tv_shop_temp);
            TextView priceView = inflate.findViewById(R.id.tv_shop_price);
            TextView amountView = inflate.findViewById(R.id.tv_shop_amount);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parameters are built at click time from the product id, then the order's
                    // store id is set on them before navigating.
                    ShopParam shopParam = ShopParameterUtil.getShopParam(infoBean.getProductId());
                    shopParam.setStoreId(orderDetailBean.getStoreId());
                    RouterUtil.navActivity("/shop/details", shopParam);
                }
            });
            PhotoUtil.loadHeadDefaultImg(imageView, infoBean.getImage(), R.mipmap.bg_default_new_vertitle);
            describeView.setText(infoBean.getTitle());
            tempView.setText(GoodAttrsUtil.getAttrStr(infoBean.getSkuAttr()));
            amountView.setText("x" + infoBean.getProductQuantity());
            // Shows discountAfterAmount only when discountAmount is above zero, otherwise the list
            // price. A discount of 0 therefore shows getPrice().
            StringUtil.price(priceView, infoBean.getDiscountAmount() > 0 ? infoBean.getDiscountAfterAmount() : infoBean.getPrice(), getColor(R.color.black));
            layout.addView(inflate);
        }
    }

    private int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * 设置按钮样式
     */
    private void setStyle(TextView textView, String text, int textColor, int resId, boolean enable) {
        textView.setEnabled(enable);
        // A resId of 0 keeps the current background. textColor is a colour resource id resolved
        // through getColor, not a colour value.
        if (resId != 0) {
            textView.setBackgroundResource(resId);
        }
        textView.setTextColor(getColor(textColor));
        textView.setText(text);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderDetailBean orderDetailBean) {

        // Set on every bind, so the click always uses the store id of the order currently bound to
        // this card.
        helper.findView(R.id.linearLayout_store).setOnClickListener(v -> {
            ShopParam shopParam = ShopParameterUtil.getShopParam();
            shopParam.setStoreId(orderDetailBean.getStoreId());
            RouterUtil.navActivity("/shop/main", shopParam);
        });

        helper.setText(R.id.tv_store, orderDetailBean.getStoreName());
        LinearLayout cardLin = helper.getView(R.id.layout_shop_count);
        addShop(cardLin, orderDetailBean);

    }
}

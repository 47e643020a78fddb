/*
 * Binds one product card: it sizes the image from the screen width, loads the picture, and shows
 * the name and a formatted price.
 */
package com.garrario.module_shop.adapter.binder.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.NumberUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.HomeProductBean;
import com.xuexiang.xui.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class CommodityBinder extends QuickItemBinder<HomeProductBean> {

    @Override
    public void convert(@NotNull BaseViewHolder helper, HomeProductBean item) {
        // Height is (Constants.myDeviceWith / 2 − 22dp) × 230 / 170 in integer arithmetic. For
        // example, a width of 1080 with 22dp = 66px gives (540 − 66) × 230 / 170 = 109020 / 170 =
        // 641.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (Constants.myDeviceWith / 2 - DensityUtils.dp2px(22)) * 230 / 170);
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        ivGoods.setLayoutParams(params);
        PhotoUtil.loadBgDefaultImg(ivGoods, item.getPic());
        helper.setText(R.id.tv_goods, item.getProductName());
        String price = item.getPrice();
        // The two literal labels are shown as they are. Any other value is parsed as a double,
        // truncated toward zero to whole units, formatted by NumberUtil and prefixed with the
        // currency sign; for example, "129.9" becomes 129 before formatting.
        if (!price.equals("商品价格") && !price.equals("价格")) {
            double priceD = Double.parseDouble(price);
            price = "¥" + NumberUtil.formatMoney(String.valueOf((int) priceD));
        }
        helper.setText(R.id.tv_price, price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_binder_commodity;
    }

}

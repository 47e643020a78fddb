/*
 * Binds one purchased product awaiting evaluation into a row showing its image, name, attribute,
 * quantity, price and an action button. The button is enabled and labelled "评价" only when
 * getIsEvaluate() is 2; any other value disables it and shows "已评价". Tapping the registered button
 * opens the publish-evaluation screen with the product bean.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;

import org.jetbrains.annotations.NotNull;

public class AwaitEvaluationBinder extends QuickItemBinder<ShopInfoBean> {

    public AwaitEvaluationBinder() {
        addChildClickViewIds(R.id.btn_action);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ShopInfoBean data) {
        PhotoUtil.loadBgDefaultImg(helper.getView(R.id.iv_shop_img), data.getProductPic());
        helper.setText(R.id.tv_shop_describe, data.getProductName())
                .setText(R.id.tv_shop_temp, data.getProductAttr())
                .setText(R.id.tv_shop_amount, "x" + data.getProductQuantity())
                .setEnabled(R.id.btn_action, data.getIsEvaluate() == 2)
                .setText(R.id.btn_action, data.getIsEvaluate() == 2 ? "评价" : "已评价");
        StringUtil.price(helper.getView(R.id.tv_shop_price), data.getProductPrice());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_layout_list_pj_sh;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, ShopInfoBean data, int position) {
        super.onChildClick(helper, view, data, position);
        // No id check is needed because btn_action is the only registered child id. A disabled
        // button raises no click, so this runs only in state 2.
        RouterUtil.navActivity("/shop/PublishEvaluation", data);
    }
}

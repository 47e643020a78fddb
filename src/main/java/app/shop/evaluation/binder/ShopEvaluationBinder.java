/*
 * Binds one ordered product row with image, name, attribute, quantity and price, plus an action
 * button whose state follows the evaluation status. Only status 2 enables the button and labels it
 * as evaluate; every other status disables it and shows the already-evaluated text. The button is
 * the only registered child click, and tapping it opens the publish evaluation page with the row's
 * bean.
 */
package app.shop.evaluation.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.attrs.AppUtils;

import android.view.View;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;

public class ShopEvaluationBinder extends QuickItemBinder<Object> {

    public ShopEvaluationBinder() {
        // Registers the action button so that onChildClick receives its taps.
        addChildClickViewIds(R.id.btn_action);
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_layout_list_pj_sh;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be ShopInfoBean. The quantity is shown with an x prefix, so 3 becomes x3.
        ShopInfoBean shopInfoBean = (ShopInfoBean) item;
        //加载显示图片
        AppUtils.loadImageWithPlaceholder(getContext(), helper.getView(com.pribevel.yunzhiniao.R.id.iv_shop_img), shopInfoBean.getProductPic(),
                R.mipmap.bg_default_new_origin);
        //设置文本
        helper.setText(com.pribevel.yunzhiniao.R.id.tv_shop_describe, shopInfoBean.getProductName())
                .setText(com.pribevel.yunzhiniao.R.id.tv_shop_temp, shopInfoBean.getProductAttr())
                .setText(com.pribevel.yunzhiniao.R.id.tv_shop_amount, app.util.AppUtils.stringToBuilder("x").append(shopInfoBean.getProductQuantity()).toString())
                .setEnabled(R.id.btn_action, shopInfoBean.getIsEvaluate() == 2)
                .setText(R.id.btn_action, shopInfoBean.getIsEvaluate() == 2 ? getContext().getString(com.pribevel.yunzhiniao.R.string.shop_text_evaluation) :
                        getContext().getString(com.pribevel.yunzhiniao.R.string.shop_already_evaluation));
        // The price goes through setPriceSize15 after the text fields are set.
        AppUtils.setPriceSize15(helper.getView(com.pribevel.yunzhiniao.R.id.tv_shop_price), shopInfoBean.getProductPrice());
    }

    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, Object data, int position) {
        // No id check is needed because btn_action is the only registered child view. A disabled
        // button does not deliver taps, so taps reach here only from status 2 rows.
        ShopInfoBean item = (ShopInfoBean) data;
        AppUtils.navigateWithParam("/shop/PublishEvaluation", item);
    }
}

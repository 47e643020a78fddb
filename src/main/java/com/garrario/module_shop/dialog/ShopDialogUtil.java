/*
 * Static shortcuts that build, fill and show each shop dialog in a single call. Each one returns
 * the shown BaseDialog so the caller can dismiss it later. Click results reach the caller only
 * through the listener it passes in.
 */
package com.garrario.module_shop.dialog;

import android.content.Context;

import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_shop.entity.ProductDetailBean;
import com.garrario.module_shop.entity.card.GoodsAttr;
import com.garrario.module_shop.entity.detail.ProductService;

import java.util.List;

public class ShopDialogUtil {

    public static BaseDialog showProductDialog(Context context,ProductDetailBean bean){
        return new ProductShareDialog.Builder(context)
                .setData(bean)
                .show();

    }

    public static BaseDialog showServiceDialog(Context context,List<ProductService> list){
        return new ServiceDialog.Builder(context)
                .setData(list)
                .show();
    }

    /**
     * type decides the buttons: TYPE_FROM_ATTRIBUTE shows the add-to-cart and buy-now pair, and
     * any other value shows one confirm button whose reported id follows the type.
     */
    public static BaseDialog showSkuDialog(Context context, ProductDetailBean bean, int type,SkuDialog.OnClickSureListener onClickSureListener){
        return new SkuDialog.Builder(context)
                .setType(type)
                .setProductDetail(bean)
                .setOnClickSureListener(onClickSureListener)
                .show();
    }

    /**
     * The cart variant always uses TYPE_FORM_CAR and reads attributes and SKUs from a cart item.
     * setAttr builds the attribute list, so it runs before show.
     */
    public static BaseDialog showCartSkuDialog(Context context, GoodsAttr attr,SkuDialog.OnClickSureListener onClickSureListener){
        return new SkuDialog.CartSkuBuilder(context)
                .setAttr(attr)
                .setType(SkuDialog.TYPE_FORM_CAR)
                .setOnClickSureListener(onClickSureListener)
                .show();
    }
}

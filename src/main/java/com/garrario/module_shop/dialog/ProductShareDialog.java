package com.garrario.module_shop.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.pure.NumberUtil;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.ProductDetailBean;

/**
 * Share card of a product: its picture, name and price. The close button dismisses it.
 */
public class ProductShareDialog {

    public static final class Builder extends BaseDialog.Builder<ProductShareDialog.Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.shop_dialog_product_share);
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        }

        /**
         * Call this before show().
         */
        public Builder setData(ProductDetailBean bean) {
            PhotoUtil.loadBgDefaultImg(findViewById(R.id.iv_product_pic), bean.getPic());
            ((TextView) findViewById(R.id.tv_title)).setText(bean.getProductName());
            ((TextView) findViewById(R.id.tv_sell_price)).setText("¥" + NumberUtil.formatMoney(bean.getPrice()));
            return this;
        }
    }
}

/*
 * Keeps the dialog's product selection in step with attribute taps. A complete in-stock match
 * becomes product.selectedStock and has its stock, price and picture shown. Any other state clears
 * the selection and shows the product-wide stock and price.
 */
package app.shop.sku;

import app.attrs.AppUtils;
import app.shop.adapter.AttributeAdapter;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.detail.SkuStockBean;


/**
 * 选中状态改变监听
 */
public class SkuAttrListener implements AttributeAdapter.AttributeSelectListener {

    public final SkuSelectDialog dialog;

    public SkuAttrListener(SkuSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected() {
        // A stock is returned only when every attribute has a value and a matching SKU has stock.
        // Otherwise the selection falls back to no SKU.
        final SkuStockBean stockBean = this.dialog.findMatchingStock(this.dialog.product.productAttributeCategoryList, this.dialog.product.skuList);
        if (stockBean != null) {
            // The quantity is reset to 1 before the cap is applied, so an amount chosen for
            // another SKU is not carried over.
            this.dialog.numberView.setValue(1);
            this.dialog.numberView.setMaxValue(stockBean.getStock());
            this.dialog.product.selectedStock = stockBean;
            this.dialog.showStock(stockBean);
        } else {
            onDeselected();
        }
    }

    @Override
    public void onDeselected() {
        // Clearing selectedStock makes validateSelection reject the buy buttons until a full
        // in-stock match is chosen again.
        this.dialog.product.selectedStock = null;
        this.dialog.stockView.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.shop_total_in_stock_formatter, Integer.valueOf(dialog.product.stock)));
        this.dialog.priceView.setText(app.util.AppUtils.stringToStringBuilder("¥").append(AppUtils.formatNumber(dialog.product.price)).toString());
    }
}

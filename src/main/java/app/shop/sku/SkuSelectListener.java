/*
 * Receives attribute pick and clear events from AttributeAdapter for one SkuSelectDialog. On a
 * pick it asks the dialog for the SKU stock that matches the current attribute choices, stores it
 * in attrBean.selectedStock, and shows it. On a clear, or when nothing matches, it empties
 * selectedStock and shows the dialog's total stock text instead.
 */
package app.shop.sku;

import common.activity.ActivityHolder;

import app.shop.adapter.AttributeAdapter;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.card.CartGoodsAttrBean;
import com.garrario.module_shop.entity.detail.SkuStockBean;

public class SkuSelectListener implements AttributeAdapter.AttributeSelectListener {
    public final SkuSelectDialog owner;
    public final CartGoodsAttrBean attrBean;

    public SkuSelectListener(SkuSelectDialog owner, CartGoodsAttrBean attrBean) {
        this.owner = owner;
        this.attrBean = attrBean;
    }

    @Override
    public void onDeselected() {
        // Clearing this means anything that later reads selectedStock sees no SKU chosen.
        attrBean.selectedStock = null;
        owner.stockView.setText(ActivityHolder.getString(R.string.shop_total_in_stock_formatter, owner.totalStock));
    }

    @Override
    public void onSelected() {
        // When no match is found, the chosen stock is cleared and the total stock is shown again.
        SkuStockBean stockBean = owner.findMatchingStock(attrBean.getProductAttributeCategoryList(),attrBean.getSkuList());
        // Only a matching stock is stored, so selectedStock is either null or a SKU from the given
        // skuList.
        if (stockBean != null) {
            attrBean.selectedStock = stockBean;
            owner.showStock(stockBean);
        } else {
            onDeselected();
        }
    }

}

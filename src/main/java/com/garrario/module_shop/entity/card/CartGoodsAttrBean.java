/*
 * Groups a product name with its attribute value lists, its list of SkuStockBean entries and one
 * selected SkuStockBean.
 */
package com.garrario.module_shop.entity.card;

import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.List;

public class CartGoodsAttrBean {
    private String                           productName;
    private List<ProductAttributeValueList> productAttributeCategoryList;
    /**
     * Public and without accessors, so it is read and assigned directly. Nothing here ties it to
     * an entry of skuList, so keeping the two consistent is up to the caller.
     */
    public SkuStockBean                     selectedStock;
    private List<SkuStockBean>              skuList;

    public List<ProductAttributeValueList> getProductAttributeCategoryList() {
        return productAttributeCategoryList;
    }

    public String getProductName() {
        return productName;
    }

    public List<SkuStockBean> getSkuList() {
        return skuList;
    }

    public void setProductAttributeCategoryList(List<ProductAttributeValueList> productAttributeCategoryList) {
        this.productAttributeCategoryList = productAttributeCategoryList;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuList(List<SkuStockBean> skuList) {
        this.skuList = skuList;
    }
}

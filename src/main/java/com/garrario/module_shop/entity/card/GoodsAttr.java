/*
 * Groups a product's name, its attribute list and its SKU stock entries, with a public slot for
 * the SKU the user has picked.
 */
package com.garrario.module_shop.entity.card;

import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.List;

public class GoodsAttr {

    /**
     * Despite its name, this list holds ProductAttributeValueList elements.
     */
    private List<ProductAttributeValueList> productAttributeCategoryList;
    private String productName;
    /**
     * A public field with no accessor, null until assigned directly. This class does not check
     * that it is one of skuList's entries, so callers must keep the two consistent.
     */
    public SkuStockBean selectedStrock;
    private List<SkuStockBean> skuList;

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

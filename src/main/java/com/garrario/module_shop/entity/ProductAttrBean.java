/*
 * Public-field holder for SKU selection: the chosen quantity (starting at 1), picture, price,
 * name, stock, SKU list, chosen SKU and attribute categories.
 */
package com.garrario.module_shop.entity;

import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.List;

public class ProductAttrBean {
    public int selectNumber=1;
    public String pic;
    public String price;
    public String productName;
    public int stock;
    public List<SkuStockBean> skuList;
    public SkuStockBean selectedStock;
    public List<ProductAttributeValueList> productAttributeCategoryList;

}

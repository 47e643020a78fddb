/*
 * Pairs a product name and SKU attribute text with an int sale status, with two named codes for
 * that status.
 */
package com.garrario.module_base.entity;

public class ValidateItem {

    public static final int SHORT_STOCK = 1;//缺货
    public static final int OFFLINE = 2;//下架


    private String productName;
    /**
     * The setter accepts any int; 0, the unset default, matches neither constant.
     */
    private int saleStatus;
    private String skuAttr;

    public String getProductName() {
        return productName;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }


}

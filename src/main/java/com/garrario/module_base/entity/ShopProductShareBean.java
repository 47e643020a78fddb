package com.garrario.module_base.entity;

/**
 * A product card shared into a chat with a consultant.
 */
public class ShopProductShareBean {

    private String productId;
    private String price;
    /**
     * Image URL(s) of the product.
     */
    private String pic;
    private String productName;
    private String storeId;
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String orgId;

    public ShopProductShareBean(String productId, String price, String pic, String productName, String storeId) {
        this.productId = productId;
        this.price = price;
        this.pic = pic;
        this.productName = productName;
        this.storeId = storeId;
    }

    public ShopProductShareBean(String productId, String price, String pic, String productName, String storeId,
                                String brandId, String brandName, String brandLogo) {
        this(productId, price, pic, productName, storeId);
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandLogo = brandLogo;
    }

    public ShopProductShareBean setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }
}

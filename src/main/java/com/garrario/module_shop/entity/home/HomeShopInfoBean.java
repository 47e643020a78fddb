package com.garrario.module_shop.entity.home;

/**
 * The store a shop home page belongs to, with its brand and organisation ids.
 */
public class HomeShopInfoBean {
    private String storeId;
    private String storeName;
    private String shopImage;
    private String brandId;
    private String brandName;
    private String orgId;
    private String rootOrgId;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRootOrgId() {
        return rootOrgId;
    }
}

package com.garrario.module_base.entity;

/**
 * A store near the user.
 */
public class NearbyStoreBean {
    private String storeId;
    private String storeName;
    private String storeAddress;
    private String shopImage;
    private String telephone;
    /**
     * "longitude,latitude".
     */
    private String location;
    /**
     * Distance from the user.
     */
    private String distance;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLocation() {
        return location;
    }

    public String getDistance() {
        return distance;
    }
}

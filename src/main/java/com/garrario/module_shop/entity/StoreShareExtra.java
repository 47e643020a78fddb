/*
 * Bundles the brand name, store name, brand logo and store cover in public fields, set once by the
 * constructor in that argument order.
 */
package com.garrario.module_shop.entity;

public class StoreShareExtra {
    public String brandName;
    public String storeName;
    public String brandLogo;
    public String storeCover;

    public StoreShareExtra(String brandName, String storeName, String brandLogo, String storeCover){
        this.brandName=brandName;
        this.storeName=storeName;
        this.brandLogo=brandLogo;
        this.storeCover=storeCover;
    }
}

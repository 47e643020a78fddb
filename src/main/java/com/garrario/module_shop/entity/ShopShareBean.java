/*
 * Bundles the store and current-user details that go with sharing a shop. The constructor fills
 * only the private domain, store id and store name. The other four fields stay null until their
 * setters run.
 */
package com.garrario.module_shop.entity;

public class ShopShareBean {

    //品牌id
    private String brandId;
    //机构id
    private String orgId;
    //当前用户私域
    private String privateDomain;
    //当前用户头像
    private String shopImage;
    //店铺Id
    private String storeId;
    //店铺名称
    private String storeName;
    //当前用户名称
    private String userName;

    /**
     * Because this constructor is declared, Java supplies no no-argument one. Every instance must
     * therefore be built with these three values, though any of them may be null.
     */
    public ShopShareBean(String privateDomain, String storeId, String storeName) {

        this.privateDomain = privateDomain;

        this.storeId = storeId;
        this.storeName = storeName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

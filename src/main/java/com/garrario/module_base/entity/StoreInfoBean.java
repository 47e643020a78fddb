/*
 * Holds one store's details behind getters and setters: store, brand and merchant ids, names,
 * address text, area, image, phone, a type code and a region remark. Nothing is derived or
 * checked, so getters return exactly what was set, or null and 0 when never set.
 */
package com.garrario.module_base.entity;

public class StoreInfoBean {


    /**
     * brandId   String - 品牌Id
     * brandName String - 品牌名称
     * location  String - 门店的地址
     * orgId     String - 商家Id
     * shopArea  String - 门店的面积
     * shopImage String - 门店图片
     * shopType  int - 门店类型
     * storeAddress  String - 门店地址
     * storeId   String - 门店id
     * storeName String - 门店名称
     * telephone String - 门店电话号码
     */
    private String brandId;
    private String brandName;
    /**
     * location and storeAddress are separate fields with no link in code; setting one leaves the
     * other untouched.
     */
    private String location;
    private String orgId;
    /**
     * A free string; no accessor here parses it or relates it to the address fields.
     */
    private String regionRemark;
    /**
     * Area is kept as text, so any numeric comparison needs parsing first, and an unset area reads
     * as null.
     */
    private String shopArea;
    private String shopImage;
    /**
     * The only int field here; an unset store reports type 0, so a caller treating 0 as a real
     * type cannot tell it from a missing value.
     */
    private int shopType;
    private String storeAddress;
    private String storeId;
    private String storeName;
    private String telephone;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLocation() {
        return location;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRegionRemark() {
        return regionRemark;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopImage() {
        return shopImage;
    }

    public int getShopType() {
        return shopType;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRegionRemark(String regionRemark) {
        this.regionRemark = regionRemark;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}

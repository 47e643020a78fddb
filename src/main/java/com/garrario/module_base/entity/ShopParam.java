/*
 * Gathers the ids and display values used to open a shop page: page, store, shop, brand and parent
 * ids, names, card background, a region-selection JSON string and a map of extra parameters. Only
 * setId returns the instance, so a chain such as new ShopParam().setId(x) works for that one call.
 * All other setters return void and must be separate statements.
 */
package com.garrario.module_base.entity;

import java.util.HashMap;

public class ShopParam {
    private boolean fromShare;//是否从分享跳转
    private String id;//页面ID
    private String shopPrivateDomain;//商城的privateDomain
    private String storeId; //门店ID
    private String orgId; //商城Id
    private String brandId;//社区Id
    private String rootOrgId;//父级社区或商城Id
    private String storeName;
    /**
     * Kept as raw JSON text; this class neither parses nor validates it.
     */
    private String privateDomainJson;//区域选择的json
    private String brandLogo;
    private String cardBackgroud;//卡片背景
    /**
     * Starts as a fixed non-null string, so getBrandName returns it until setBrandName is called;
     * setting null then makes the getter return null.
     */
    private String brandName = "品牌名字";
    /**
     * The setter stores the caller's map itself and the getter returns that same object, so
     * changes made through either side are seen by both; null until set.
     */
    private HashMap<String, Object> mapParam;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCardBackgroud() {
        return cardBackgroud;
    }

    public String getId() {
        return id;
    }

    public HashMap<String, Object> getMapParam() {
        return mapParam;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPrivateDomainJson() {
        return privateDomainJson;
    }

    public String getRootOrgId() {
        return rootOrgId;
    }

    public String getShopPrivateDomain() {
        return shopPrivateDomain;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isFromShare() {
        return fromShare;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCardBackgroud(String cardBackgroud) {
        this.cardBackgroud = cardBackgroud;
    }

    public void setFromShare(boolean fromShare) {
        this.fromShare = fromShare;
    }

    public ShopParam setId(String id) {
        this.id = id;
        return this;
    }

    public void setMapParam(HashMap<String, Object> mapParam) {
        this.mapParam = mapParam;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPrivateDomainJson(String privateDomainJson) {
        this.privateDomainJson = privateDomainJson;
    }

    public void setRootOrgId(String rootOrgId) {
        this.rootOrgId = rootOrgId;
    }

    public void setShopPrivateDomain(String shopPrivateDomain) {
        this.shopPrivateDomain = shopPrivateDomain;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}

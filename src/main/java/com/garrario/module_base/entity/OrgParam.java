package com.garrario.module_base.entity;

import java.util.HashMap;

/**
 * Organization request parameters. The chaining setters return this, while the rest return void.
 */
public class OrgParam {
    private String id;
    private String orgId;
    private String orgName;
    private String brandId;
    private String title;
    private String orgPrivateDomain;
    private String privateDomainJson;
    private HashMap<String, Object> mapParam;
    private String communityId;

    /**
     * The older screens' community id; only JSON (the routes pass OrgParam as JSON) fills it.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * The older screens' name for the private domain.
     */
    public String getPrivateHost() {
        return orgPrivateDomain;
    }

    public OrgParam setId(String id) {
        this.id = id;
        return this;
    }

    public OrgParam setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /**
     * Stores into orgPrivateDomain, which is read back by getPrivateDomain. privateDomainJson is a
     * separate field with its own setter.
     */
    public OrgParam setPrivateDomain(String orgPrivateDomain) {
        this.orgPrivateDomain = orgPrivateDomain;
        return this;
    }

    /**
     * Keeps the given map itself, not a copy, so later changes to the map show through
     * getMapParam.
     */
    public OrgParam setMapParam(HashMap<String, Object> mapParam) {
        this.mapParam = mapParam;
        return this;
    }

    /** "C" unless an older screen set another. */
    private String type = "C";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPrivateDomain() {
        return orgPrivateDomain;
    }

    public String getPrivateDomainJson() {
        return privateDomainJson;
    }

    public void setPrivateDomainJson(String privateDomainJson) {
        this.privateDomainJson = privateDomainJson;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, Object> getMapParam() {
        return mapParam;
    }

    // The older screens (module_home) build it from a community id and an org id, and keep the
    // org's certification and its shop and live domains on it.
    private boolean certification;
    private boolean add;
    private String shopPrivateDomain;
    private String livePrivateDomain;

    public OrgParam() {
    }

    public OrgParam(String communityId, String orgId) {
        this.communityId = communityId;
        this.orgId = orgId;
    }

    public boolean isCertification() {
        return certification;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getShopPrivateDomain() {
        return shopPrivateDomain;
    }

    public void setShopPrivateDomain(String shopPrivateDomain) {
        this.shopPrivateDomain = shopPrivateDomain;
    }

    public String getLivePrivateDomain() {
        return livePrivateDomain;
    }

    public void setLivePrivateDomain(String livePrivateDomain) {
        this.livePrivateDomain = livePrivateDomain;
    }

    // The store a consultant's card was opened from (chat kit ConsultantUserInfoFragment).
    private String storeId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}

/*
 * Carries three request strings, a user id, a brand id and a private domain, through getters and
 * setters; each is null until set and nothing here checks them.
 */
package com.garrario.module_base.entity;

public class MyBillSizeParam {


    private String userId;
    private String brandId;
    private String privateDomain;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

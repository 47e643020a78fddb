package com.garrario.module_me.activity.fragment.param;

/**
 * The query of one page of the user's bills: which page and how many, the bill status, the
 * brand, and the private domain the bill server runs on. userId is filled in before the request.
 */
public class MyBillParam {
    private String privateDomain;
    private int pageIndex;
    private int pageSize;
    private int status;
    private String brandId;
    private String userId;

    public String getPrivateDomain() {
        return privateDomain;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

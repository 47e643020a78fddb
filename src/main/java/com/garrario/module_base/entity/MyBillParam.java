package com.garrario.module_base.entity;

/**
 * Query of a page of the user's bills at one brand, on the bill server of the brand's private domain.
 */
public class MyBillParam {
    /**
     * Host of the bill server.
     */
    private String privateDomain;
    private int pageIndex;
    private int pageSize;
    /**
     * Bill state shown by the tab.
     */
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

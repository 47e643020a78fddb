package com.garrario.module_base.entity;

/**
 * An organisation or brand found by a search.
 */
public class SearchItemBean {
    /**
     * Brand id, -1 when there is none.
     */
    private long id;
    private String orgId;
    private String orgName;
    private String brandName;
    private String brandLogo;
    /**
     * 1 when the brand is open.
     */
    private int brandState;
    /**
     * 0 when the organisation is certified.
     */
    private int authStatus;
    /**
     * Its domains as JSON (see PrivateDomainListBean.toList).
     */
    private String privateDomain;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public int getBrandState() {
        return brandState;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }
}

package com.garrario.module_base.entity.sign;

/**
 * Where the app goes after login (getIndexForwardInfo).
 */
public class JumpGuideResponse {
    /**
     * Kind of start page.
     */
    private int forwardType;
    private String orgId;
    private String orgName;
    private String brandId;
    /**
     * The organisation's domains as JSON (see PrivateDomainListBean.toList).
     */
    private String privateDomain;
    private String brandLogo;
    private String brandName;

    public int getForwardType() {
        return forwardType;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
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

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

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

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}

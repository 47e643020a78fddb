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

    public String getOrgName() {
        return orgName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }
}

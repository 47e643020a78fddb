package com.garrario.module_base.entity.main;

/**
 * An organisation or brand the user belongs to, with its domains.
 */
public class IpDomainBean {
    private String orgId;
    private String orgName;
    private String icon;
    /**
     * Host of the organisation's own server.
     */
    private String privateDomain;
    /**
     * All its domains as JSON (see PrivateDomainListBean.toList).
     */
    private String privateDomainJson;
    /**
     * Host of its shop.
     */
    private String shopDomain;
    /**
     * Host of its live service.
     */
    private String liveDomain;
    private String brandId;
    private String brandName;
    private String brandLogo;
    /**
     * 1 when the cart count is to be read from this brand.
     */
    private int firstCart;
    /**
     * Kind of list opened for it, e.g. "0" activities.
     */
    private String value;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public String getPrivateDomainJson() {
        return privateDomainJson;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getLiveDomain() {
        return liveDomain;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public int getFirstCart() {
        return firstCart;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

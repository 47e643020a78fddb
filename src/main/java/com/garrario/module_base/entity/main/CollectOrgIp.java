/*
 * Holds one organization-and-brand entry as a mutable bean with no constructor logic, so every
 * field starts as null or zero and each getter returns exactly what the matching setter last
 * stored. UserOrgList keeps these entries in its collectOrgIp list, separate from its lists of
 * IpDomainBean.
 */
package com.garrario.module_base.entity.main;

public class CollectOrgIp {

    private String privateDomain;

    /**
     * orgId and brandId are primitive longs, so an id that was never set reads as 0, not null, and
     * a caller cannot tell a missing id from a real 0.
     */
    private long orgId;
    private String orgName;
    private long brandId;
    private String brandName;
    private String icon;
    private String pcIcon;
    private String brandLogo;
    /**
     * firstCart and firstOrder are plain ints that default to 0; nothing in this class checks
     * their range or ties them to other fields.
     */
    private int firstCart;
    private int firstOrder;
    private String type;

    public long getBrandId() {
    return brandId;
    }

    public String getBrandLogo() {
    return brandLogo;
    }

    public String getBrandName() {
    return brandName;
    }

    public int getFirstCart() {
    return firstCart;
    }

    public int getFirstOrder() {
    return firstOrder;
    }

    public String getIcon() {
    return icon;
    }

    public long getOrgId() {
    return orgId;
    }

    public String getOrgName() {
    return orgName;
    }

    public String getPcIcon() {
    return pcIcon;
    }

    public String getPrivateDomain() {
    return privateDomain;
    }

    public String getType() {
    return type;
    }

    public void setBrandId(long brandId) {
    this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
    this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
    this.brandName = brandName;
    }

    public void setFirstCart(int firstCart) {
    this.firstCart = firstCart;
    }

    public void setFirstOrder(int firstOrder) {
    this.firstOrder = firstOrder;
    }

    public void setIcon(String icon) {
    this.icon = icon;
    }

    public void setOrgId(long orgId) {
    this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
    this.orgName = orgName;
    }

    public void setPcIcon(String pcIcon) {
    this.pcIcon = pcIcon;
    }

    public void setPrivateDomain(String privateDomain) {
    this.privateDomain = privateDomain;
    }

    public void setType(String type) {
    this.type = type;
    }
}

package com.garrario.module_shop.entity.nearby;

/**
 * A brand shown at the top of the nearby page, with the organisation it belongs to.
 */
public class BrandBean {
    private String brandId;
    private String orgId;
    private String brandName;
    private String brandSimple;
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandSimple(String brandSimple) {
        this.brandSimple = brandSimple;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}

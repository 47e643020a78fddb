/*
 * Holds the settings for a shop title bar: background content and type, brand id, logo and name,
 * logo choices and text type, each kept as it was set. Only isDefault computes anything, and it
 * takes its answer from id.
 */
package com.garrario.module_shop.entity.home;

public class ShopTitleBean {

    private String backgroundContent;
    private int backgroundType;
    private String brandId;
    private String brandLogo;
    private String brandName;
    private String id;
    /**
     * A flag held as an int; this class gives no meaning to its values.
     */
    private int isTitleLogo;
    private String logoPic;
    private String logoUsed;
    private String orgId;
    private int textType;
    private boolean isDefault;


    public String getBackgroundContent() {
        return backgroundContent;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getId() {
        return id;
    }

    public int getIsTitleLogo() {
        return isTitleLogo;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getLogoUsed() {
        return logoUsed;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getTextType() {
        return textType;
    }

    /**
     * Decided from id alone. null, "0" and "-1" give true, while "12", " 0" or "00" give false,
     * because the match is exact string equality. The null check comes first so that equals is
     * never called on a null id.
     */
    public boolean isDefault() {
        return id==null || id.equals("0") || id.equals("-1");
    }

    public void setBackgroundContent(String backgroundContent) {
        this.backgroundContent = backgroundContent;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTitleLogo(int isTitleLogo) {
        this.isTitleLogo = isTitleLogo;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setLogoUsed(String logoUsed) {
        this.logoUsed = logoUsed;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}

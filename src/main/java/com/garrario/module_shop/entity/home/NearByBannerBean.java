/*
 * Data holder for one banner with an id, a title, a picture and link fields.
 */
package com.garrario.module_shop.entity.home;

public class NearByBannerBean {

    private String bannerId;
    private String picUrl;
    private String linkType;
    private String linkUrl;
    private String title;

    public String getBannerId() {
        return bannerId;
    }

    /**
     * Accessor names differ from the fields: getImg and setImg use picUrl, and getUrl and setUrl
     * use linkUrl, so renaming one side means keeping the pairing intact.
     */
    public String getImg() {
        return picUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return linkUrl;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setImg(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

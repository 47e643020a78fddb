/*
 * Describes one top banner: an id, a picture URL, a video URL, a link URL with an int link type,
 * and an int app type, all set and read through plain accessors.
 */
package com.garrario.module_base.entity.home;

public class TopBannerBean {

    /**
     * appType and linkType are int codes that default to 0 when never set; their values are not
     * interpreted in this class.
     */
    private int appType;
    private String id;
    private int linkType;
    private String linkUrl;
    private String picUrl;
    private String videoUrl;

    public int getAppType() {
        return appType;
    }

    public String getId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

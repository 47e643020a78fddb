/*
 * Holds what a share needs: an id, a title, small and large images, a URL and a description, all
 * strings with getters and setters.
 */
package com.garrario.module_base.entity;

import app.share.ShareParams;

public class ShareBean {
    private String id;
    private String shareTitle;
    private String shareSmallImage;
    private String shareUrl;
    private String shareDescribe;
    private String sharelargeImage;

    /**
     * Builds and returns a new ShareBean, leaving this one untouched. Only the title and the
     * large-image field are filled, the latter from shareParams.subtitle, while id, small image,
     * URL and description stay null. A null shareParams throws NullPointerException on the first
     * field read.
     */
    public ShareBean generateShareData(ShareParams shareParams) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareTitle(shareParams.title);
        shareBean.setSharelargeImage(shareParams.subtitle);
        return shareBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareSmallImage(String shareSmallImage) {
        this.shareSmallImage = shareSmallImage;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public void setSharelargeImage(String sharelargeImage) {
        this.sharelargeImage = sharelargeImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSmallImage() {
        return shareSmallImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public String getSharelargeImage() {
        return sharelargeImage;
    }
}

/*
 * One banner slide: picture URL, link URL, title and an untyped extra payload. Setters return this
 * so values chain, e.g. BannerBean.getInstanceByPic(url).setTitle(t).setLinkUrl(l); getInstance
 * returns a new empty bean on each call.
 */
package com.garrario.module_base.view.banner;

public class BannerBean {

    private String linkUrl;
    private String picUrl;
    private String title;
    /**
     * Typed as Object, so callers cast it back to whatever type they stored.
     */
    private Object extra;

    public static BannerBean getInstance() {
        return new BannerBean();
    }

    public static BannerBean getInstanceByPic(String pic) {
        BannerBean b = new BannerBean();
        b.setPicUrl(pic);
        return b;
    }

    public Object getExtra() {
        return extra;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public BannerBean setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public BannerBean setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public BannerBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public BannerBean setTitle(String title) {
        this.title = title;
        return this;
    }
}

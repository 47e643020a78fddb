package com.garrario.module_live.entity;

/**
 * A hot (recorded) video of the live module: its title, summary, cover picture (firstPicPath),
 * the video url, who organised it, when it was published and how long it runs (sduration), all
 * as display text. total is the number of views, also as text.
 */
public class HotVideoBean {
    private String id;
    private String title;
    private String summary;
    private String remark;
    private String firstPicPath;
    private String url;
    private String orgName;
    private String publishTime;
    private String sduration;
    private String total;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getRemark() {
        return remark;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public String getUrl() {
        return url;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSduration() {
        return sduration;
    }

    public String getTotal() {
        return total;
    }
}

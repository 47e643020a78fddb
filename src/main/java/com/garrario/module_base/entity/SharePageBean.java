/*
 * Holds a share page's data: bizType, refId and style as ints, and code, content, end time, org
 * logo, share URL and user id as strings, each behind a plain getter and setter.
 */
package com.garrario.module_base.entity;

public class SharePageBean {

    /**
     * The int fields read as 0 until set, so a 0 here cannot be told apart from a value that was
     * never supplied.
     */
    private int bizType;
    private String code;
    private String content;
    /**
     * The end time stays a raw string; nothing here parses it as a date.
     */
    private String endTime;
    private String orgLogo;
    private int refId;
    private String shareUrl;
    private int style;
    private String userId;

    public int getBizType() {
        return bizType;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public int getRefId() {
        return refId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStyle() {
        return style;
    }

    public String getUserId() {
        return userId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

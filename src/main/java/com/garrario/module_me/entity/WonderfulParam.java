/*
 * Collects the fields of a content item, mostly through setters; only actId, cover, content, ip,
 * title and userName can be read back.
 */
package com.garrario.module_me.entity;

public class WonderfulParam {
    private String actId;
    private String content;
    private String cover;
    private String ip;
    private int isTop;
    private String orgId;
    private String orgName;
    private String rootId;
    private String title;
    private String type;
    private String userId;
    private String userName;

    public String getActId() {
        return actId;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns the content field. getHtml and setHtml are its only accessors, so the HTML text is
     * stored under the name content.
     */
    public String getHtml() {
        return content;
    }

    public String getIp() {
        return ip;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHtml(String content) {
        this.content = content;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * isTop, orgId, orgName, rootId, type and userId have setters only in this class, so code here
     * cannot read them back after setting them.
     */
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

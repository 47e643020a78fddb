package com.garrario.module_publish.entity.param;

/**
 * A "wonderful review" (highlights article) of an activity being written: it is previewed as it
 * is and then sent as JSON. rootId is the top organisation; ip is the private domain the review
 * is posted to. type and userId are filled in just before the request.
 */
public class WonderfulParam {
    private String actId;
    private String orgId;
    private String orgName;
    private String rootId;
    private String userId;
    private String userName;
    private String type;
    private String ip;
    private String title;
    private String cover;
    private String content;

    public void setActId(String actId) {
        this.actId = actId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

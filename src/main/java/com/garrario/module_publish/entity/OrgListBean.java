/*
 * Describes one organisation: icon, name, numeric id, chat state, community id, type, private
 * domain and some list-display values. Each accessor reads or writes one field, and name maps to
 * orgName.
 */
package com.garrario.module_publish.entity;

public class OrgListBean {

    private String icon;
    private String  orgName;
    /**
     * Stored as a long, so it is read with getOrgId and written with setOrgId(long).
     */
    private long orgId;
    /**
     * Starts at 1 rather than 0, so a new instance reports chatState 1 until set otherwise.
     */
    private int chatState=1;
    private int communityId;
    private String type;
    private String privateDomain;
    /**
     * Read through isIsDisplayList() and written with setIsDisplayList().
     */
    private boolean isDisplayList;
    /**
     * selectPosition and totalNum are plain ints that read 0 until set.
     */
    private int selectPosition;
    private int totalNum;

    public int getChatState() {
        return chatState;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return orgName;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getType() {
        return type;
    }

    public boolean isIsDisplayList() {
        return isDisplayList;
    }

    public void setChatState(int chatState) {
        this.chatState = chatState;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsDisplayList(boolean isDisplayList) {
        this.isDisplayList = isDisplayList;
    }

    public void setName(String name) {
        this.orgName = name;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}

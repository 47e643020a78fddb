/*
 * Carries the values for creating a notice as eleven String fields, each with a plain getter and
 * setter and no default, so any field not set stays null. Nothing converts or checks values; orgId
 * in particular is text here, whereas ActParam holds its orgId as a long starting at -1.
 */
package com.garrario.module_publish.entity.param;

public class NoticeCreateParam {
    private String noticeTitle;
    private String userId;
    private String noticeImage;
    /**
     * Held as text, like groupState and type; no conversion happens here.
     */
    private String publish;
    private String groupState;//状态
    private String introduce;
    private String type;
    /**
     * A String that may be null, so callers converting it to a number must handle both null and
     * non-numeric text.
     */
    private String orgId;
    private String orgName;
    /**
     * Stored separately from introduce and noticeTitle; setting one leaves the others untouched.
     */
    private String noticeContent;
    private String communityId;


    public String getCommunityId() {
        return communityId;
    }

    public String getGroupState() {
        return groupState;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeImage() {
        return noticeImage;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPublish() {
        return publish;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeImage(String noticeImage) {
        this.noticeImage = noticeImage;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

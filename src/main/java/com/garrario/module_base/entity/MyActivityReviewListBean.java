package com.garrario.module_base.entity;

/**
 * An activity or a review of mine, as listed with its state.
 */
public class MyActivityReviewListBean {
    private String id;
    private String title;
    /**
     * Cover image URL.
     */
    private String cover;
    private String address;
    private String createTime;
    private String registrationDeadline;
    /**
     * Review state.
     */
    private int state;
    /**
     * Reason given when the review did not pass.
     */
    private String remark;
    private String orgId;
    private String orgName;
    /**
     * 1 while the organisation can be opened.
     */
    private int orgState;
    /**
     * Domain of the organisation.
     */
    private String host;
    /**
     * Whether the row draws its divider; set by the list, not sent by the server.
     */
    private boolean showDivider;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public int getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOrgState() {
        return orgState;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}

/*
 * Holds one application record as plain fields, each with a getter and a setter: an id, an int
 * status, a time string, an org id string and a title. Nothing validates or converts the values,
 * so unset strings stay null and the status stays 0.
 */
package com.garrario.module_me.entity;

public class ApplyRecordBean {
    private String adminApplyId;
    private int applyAdminStatus;
    private String applyTime;
    private String orgId;
    private String title;

    public String getAdminApplyId() {
        return adminApplyId;
    }

    public int getApplyAdminStatus() {
        return applyAdminStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setAdminApplyId(String adminApplyId) {
        this.adminApplyId = adminApplyId;
    }

    public void setApplyAdminStatus(int applyAdminStatus) {
        this.applyAdminStatus = applyAdminStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

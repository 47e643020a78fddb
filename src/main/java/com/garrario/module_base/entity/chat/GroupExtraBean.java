/*
 * Mutable holder for a group's tag and three organisation ids; nothing is validated or defaulted,
 * so each getter returns null until its setter runs.
 */
package com.garrario.module_base.entity.chat;

public class GroupExtraBean {
    private String globalOrgId;
    /**
     * Stored independently of parentOrgId and globalOrgId; nothing here links or compares the
     * three values.
     */
    private String orgId;
    private String parentOrgId;
    private String tag;

    public String getGlobalOrgId() {
        return globalOrgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public String getTag() {
        return tag;
    }

    public void setGlobalOrgId(String globalOrgId) {
        this.globalOrgId = globalOrgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

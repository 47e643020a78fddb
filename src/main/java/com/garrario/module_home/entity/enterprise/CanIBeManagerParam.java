/*
 * Holds an organization id and a user id as mutable long fields; both stay zero until their
 * setters run.
 */
package com.garrario.module_home.entity.enterprise;

public class CanIBeManagerParam {
    private long orgId;
    private long userId;

    public long getOrgId() {
        return orgId;
    }

    public long getUserId() {
        return userId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}

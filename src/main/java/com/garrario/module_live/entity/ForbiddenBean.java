/*
 * Plain bean for two chat mute flags, one for everyone and one for the current user. Both flags
 * default to false.
 */
package com.garrario.module_live.entity;

public class ForbiddenBean {

    private boolean forbiddenAllFlag;
    private boolean forbiddenUserFlag;

    public boolean isForbiddenAllFlag() {
        return forbiddenAllFlag;
    }

    public void setForbiddenAllFlag(boolean forbiddenAllFlag) {
        this.forbiddenAllFlag = forbiddenAllFlag;
    }

    public boolean isForbiddenUserFlag() {
        return forbiddenUserFlag;
    }

    public void setForbiddenUserFlag(boolean forbiddenUserFlag) {
        this.forbiddenUserFlag = forbiddenUserFlag;
    }
}

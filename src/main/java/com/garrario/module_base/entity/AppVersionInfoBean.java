package com.garrario.module_base.entity;

/**
 * The newest app version the server offers.
 */
public class AppVersionInfoBean {
    /**
     * Version name, e.g. "v1.2.3".
     */
    private String version;
    /**
     * Download URL.
     */
    private String url;
    private String updateContent;
    /**
     * File size as shown.
     */
    private String size;
    /**
     * 1 when the update may be skipped.
     */
    private int isForce;
    /**
     * Whether it is newer than the installed one; set by the app.
     */
    private boolean canUpdate;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getSize() {
        return size;
    }

    public int getIsForce() {
        return isForce;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }
}

// Stand-in for the hule app-update library: what is known about a new version, built with
// AppUpdate.Builder.
package com.open.hule.library.entity;

import java.io.Serializable;

public class AppUpdate implements Serializable {

    private String newVersionUrl;
    private String newVersionCode;
    private int updateResourceId;
    private int updateTitle;
    private int updateContentTitle;
    private String updateInfo;
    private String fileSize;
    private String savePath;
    private boolean silentMode;
    private boolean forceUpdate;
    private String md5;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateTitle() {
        return updateTitle;
    }

    public int getUpdateContentTitle() {
        return updateContentTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {

        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String url) {
            update.newVersionUrl = url;
            return this;
        }

        public Builder newVersionCode(String versionCode) {
            update.newVersionCode = versionCode;
            return this;
        }

        /** Layout of the reminder; kept, the stand-in dialog uses a plain alert layout. */
        public Builder updateResourceId(int layoutId) {
            update.updateResourceId = layoutId;
            return this;
        }

        public Builder updateTitle(int titleId) {
            update.updateTitle = titleId;
            return this;
        }

        public Builder updateContentTitle(int contentTitleId) {
            update.updateContentTitle = contentTitleId;
            return this;
        }

        public Builder updateInfo(String info) {
            update.updateInfo = info;
            return this;
        }

        public Builder fileSize(String fileSize) {
            update.fileSize = fileSize;
            return this;
        }

        public Builder savePath(String savePath) {
            update.savePath = savePath;
            return this;
        }

        public Builder isSilentMode(boolean silentMode) {
            update.silentMode = silentMode;
            return this;
        }

        public Builder forceUpdate(boolean forceUpdate) {
            update.forceUpdate = forceUpdate;
            return this;
        }

        public Builder md5(String md5) {
            update.md5 = md5;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}

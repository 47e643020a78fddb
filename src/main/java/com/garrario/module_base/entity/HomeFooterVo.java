/*
 * Serializable data holder for a home footer: organisation id, file type, picture path, picture
 * jump type and link, and a list of content entries, each with a jump type and link, text and
 * integer bold and underline flags. Its field names fileType, picturePath, picJumpLink and
 * homeFooterSettingsQueryContentVos also appear in OrgFootBean.
 */
package com.garrario.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class HomeFooterVo implements Serializable {


    /**
     * A long, not int, so ids beyond 2,147,483,647 keep their value.
     */
    private long orgId;
    private int fileType;
    private String picturePath;
    private int picJumpType;
    private String picJumpLink;
    private List<HomeFooterSettingsQueryContentVosBean> homeFooterSettingsQueryContentVos;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public int getPicJumpType() {
        return picJumpType;
    }

    public void setPicJumpType(int picJumpType) {
        this.picJumpType = picJumpType;
    }

    public String getPicJumpLink() {
        return picJumpLink;
    }

    public void setPicJumpLink(String picJumpLink) {
        this.picJumpLink = picJumpLink;
    }

    public List<HomeFooterSettingsQueryContentVosBean> getHomeFooterSettingsQueryContentVos() {
        return homeFooterSettingsQueryContentVos;
    }

    public void setHomeFooterSettingsQueryContentVos(List<HomeFooterSettingsQueryContentVosBean> homeFooterSettingsQueryContentVos) {
        this.homeFooterSettingsQueryContentVos = homeFooterSettingsQueryContentVos;
    }

    /**
     * Inner, not static, class: each instance holds a reference to an enclosing HomeFooterVo,
     * needs one to be constructed with new, and Java serialization writes that enclosing object
     * along with the entry.
     */
    public class HomeFooterSettingsQueryContentVosBean implements Serializable{

        private int jumpType;
        private String jumpLink;
        private String content;
        /**
         * Integer flags rather than booleans; OrgFootBean.ContentBean, for comparison, reads only
         * the value 1 as true.
         */
        private int isBold;
        private int isUnderline;

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsBold() {
            return isBold;
        }

        public void setIsBold(int isBold) {
            this.isBold = isBold;
        }

        public int getIsUnderline() {
            return isUnderline;
        }

        public void setIsUnderline(int isUnderline) {
            this.isUnderline = isUnderline;
        }
    }
}

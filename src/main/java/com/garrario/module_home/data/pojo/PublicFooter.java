/*
 * Holds the footer settings of an organization home page, as decoded from the getBrandFooter
 * response. These are a header with HTML-like text or a picture, a picture jump target, and a list
 * of styled text entries with their own links. Plain getters and setters expose the fields, and
 * the nested class describes one text entry.
 */
package com.garrario.module_home.data.pojo;

import java.util.List;

public class PublicFooter {
    /**
     * Numeric codes for text, image and video. The values do not follow declaration order, so
     * always match on the named constant, never on position.
     */
    public final static int TYPE_TEXT = 3;
    public final static int TYPE_IMG = 1;
    public final static int TYPE_VIDEO = 2;

    /**
     * headContent : <p>hhhh</p>
     * headType : 1
     * homeFooterSettingsQueryContentVos : [{"content":"图片1","isBold":0,"isUnderline":0,"jumpLink":"1111","jumpType":1},{"content":"首页1","isBold":0,"isUnderline":0,"jumpLink":"哈哈哈哈","jumpType":1},{"content":"测试32","isBold":1,"isUnderline":1,"jumpLink":"555555","jumpType":1},{"content":"333","isBold":0,"isUnderline":0,"jumpLink":"5","jumpType":0}]
     * orgId : 1
     * picJumpLink : 1111
     * picJumpType : 0
     */

    String headContent;
    /**
     * The fields are package-private and have no serialized-name annotations, so a reflective JSON
     * mapper binds them by their exact names. An int missing from the JSON stays 0, and a missing
     * String stays null.
     */
    int fileType;
    int headType;
    int orgId;
    String picJumpLink;
    int picJumpType;
    String picturePath;
    String headPicture;

    /**
     * Null when the response leaves out the array, so callers must check for null before
     * iterating. The getter returns this same list instance, not a copy.
     */
    List<HomeFooterSettingsQueryContentVos> homeFooterSettingsQueryContentVos;

    public String getHeadContent() {
        return headContent;
    }

    public void setHeadContent(String headContent) {
        this.headContent = headContent;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getPicJumpLink() {
        return picJumpLink;
    }

    public void setPicJumpLink(String picJumpLink) {
        this.picJumpLink = picJumpLink;
    }

    public int getPicJumpType() {
        return picJumpType;
    }

    public void setPicJumpType(int picJumpType) {
        this.picJumpType = picJumpType;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public List<HomeFooterSettingsQueryContentVos> getHomeFooterSettingsQueryContentVos() {
        return homeFooterSettingsQueryContentVos;
    }

    public void setHomeFooterSettingsQueryContentVos(List<HomeFooterSettingsQueryContentVos> homeFooterSettingsQueryContentVos) {
        this.homeFooterSettingsQueryContentVos = homeFooterSettingsQueryContentVos;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    /**
     * Static, so a mapper can construct it without an enclosing PublicFooter; each instance is one
     * text entry in the footer.
     */
    public static class HomeFooterSettingsQueryContentVos {
        /**
         * content : 图片1
         * isBold : 0
         * isUnderline : 0
         * jumpLink : 1111
         * jumpType : 1
         */

        String content;
        /**
         * Style flags kept as raw ints; the sample response uses 0 and 1.
         */
        int isBold;
        int isUnderline;
        String jumpLink;
        /**
         * Kept as received and not checked here against any set of values.
         */
        int jumpType;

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

        public String getJumpLink() {
            return jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }
    }
}

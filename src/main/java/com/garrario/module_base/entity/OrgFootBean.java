/*
 * Serializable footer data whose accessor names differ from its field names: getPic, getLogo,
 * setPic and setLogo all use picturePath, getPjType and setPjType use picJumpLink, getFtype and
 * setFtype use fileType, and getContentList uses homeFooterSettingsQueryContentVos. The three
 * content getters prefer text from the list and fall back to the separate content fields. Styling
 * on each entry comes from integer flags read as booleans.
 */
package com.garrario.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class OrgFootBean implements Serializable{

    private int fileType;
    private String content1;
    private String content2;
    private String content3;
    private String picJumpLink;
    private String picturePath;
    private List<ContentBean> homeFooterSettingsQueryContentVos;
    /**
     * Starts true for every new instance until setIndex changes it.
     */
    private boolean isIndex = true;

    public List<ContentBean> getContentList() {
        return homeFooterSettingsQueryContentVos;
    }

    public String getPic() {
        return picturePath;
    }

    public boolean isIndex() {
        return isIndex;
    }

    /**
     * Example: with two list entries, content1 and content2 come from entries 0 and 1, while
     * getContent3 falls back to the content3 field; a null or empty list uses all three fields.
     */
    public String getContent1() {
        if (homeFooterSettingsQueryContentVos != null && homeFooterSettingsQueryContentVos.size()>0){
            return homeFooterSettingsQueryContentVos.get(0).getContent();
        }
        return content1;
    }

    public String getContent2() {
        if (homeFooterSettingsQueryContentVos != null && homeFooterSettingsQueryContentVos.size()>1){
            return homeFooterSettingsQueryContentVos.get(1).getContent();
        }
        return content2;
    }

    public String getContent3() {
        if (homeFooterSettingsQueryContentVos != null && homeFooterSettingsQueryContentVos.size()>2){
            return homeFooterSettingsQueryContentVos.get(2).getContent();
        }
        return content3;
    }

    public String getPjType() {
        return picJumpLink;
    }

    public int getFtype() {
        return fileType;
    }
    //底部栏的logo
    public String getLogo() {
        return picturePath;
    }
    public void setContentList(List<ContentBean> contentList) {
        this.homeFooterSettingsQueryContentVos = contentList;
    }

    /**
     * Writes the same field as setLogo, so whichever of the two runs last decides both getPic and
     * getLogo.
     */
    public void setPic(String pic) {
        this.picturePath = pic;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setPjType(String pjType) {
        this.picJumpLink = pjType;
    }

    public void setFtype(int ftype) {
        this.fileType = ftype;
    }

    public void setLogo(String logo) {
        this.picturePath = logo;
    }

    /**
     * Any fileType other than 3 counts as picture mode, including the default 0 of an unset field.
     */
    public boolean isPicMode(){
        return fileType != 3;
    }

    public static class ContentBean {

        private String jumpLink;
        private String content;
        private int isBold;
        private int isUnderline;
        private String jid;

        /**
         * Returns the jump link, and setJtype writes it.
         */
        public String getJtype() {
            return jumpLink;
        }

        public void setJtype(String jtype) {
            this.jumpLink = jtype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Only exactly 1 counts as true; 0, 2 or any other value reads as false, and isUnderline
         * works the same way.
         */
        public boolean isBold() {
            return isBold == 1;
        }

        public void setBold(int bold) {
            this.isBold = bold;
        }

        public boolean isUnderline() {
            return isUnderline == 1;
        }
        public void setUnderline(int underline) {
            this.isUnderline = underline;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }
    }
}

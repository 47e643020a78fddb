/*
 * Plain data holder for footer settings: a logo path, a picture, four integer codes and a list of
 * content lines, each with text, bold and underline flags, a note and an untyped jtype. Only the
 * nested ContentListBean implements Serializable; the outer class does not.
 */
package com.garrario.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class FooterSettings {

    private String logoPath;
    private String pic;
    /**
     * Unset integer codes stay 0, and contentList stays null until set, so readers must handle
     * both.
     */
    private int ftype;
    private int hpId;
    private int status;
    private int pjType;
    private List<ContentListBean> contentList;

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public int getHpId() {
        return hpId;
    }

    public void setHpId(int hpId) {
        this.hpId = hpId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPjType() {
        return pjType;
    }

    public void setPjType(int pjType) {
        this.pjType = pjType;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    /**
     * Static nested class, so instances exist without an enclosing FooterSettings.
     */
    public static class ContentListBean implements Serializable{

        /**
         * Declared as Object, so it can hold any value type and readers must check which one
         * before casting.
         */
        private Object jtype;
        private String content;
        private boolean bold;
        private boolean underline;
        private String note;

        public Object getJtype() {
            return jtype;
        }

        public void setJtype(Object jtype) {
            this.jtype = jtype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public boolean isUnderline() {
            return underline;
        }

        public void setUnderline(boolean underline) {
            this.underline = underline;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}

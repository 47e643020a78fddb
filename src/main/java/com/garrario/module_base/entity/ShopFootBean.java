/*
 * Footer display data shaped like OrgFootBean but with fields named as its accessors: pic and
 * logoPath are separate, pjType and ftype are stored directly, and content entries keep booleans
 * for bold and underline. The three content getters take text from the first three list entries
 * when present and otherwise return the separate content fields. Unlike OrgFootBean it does not
 * implement Serializable.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class ShopFootBean {

    private String pic;
    private String content1;
    private String content2;
    private String content3;
    private String pjType;
    private String logoPath;
    private List<ContentBean> contentList;
    private int ftype;
    /**
     * True on construction; only setIndex turns it off.
     */
    private boolean isIndex = true;

    public List<ContentBean> getContentList() {
        return contentList;
    }

    public String getPic() {
        return pic;
    }

    public boolean isIndex() {
        return isIndex;
    }

    public String getContent1() {
        if (contentList != null && contentList.size()>0){
            return contentList.get(0).getContent();
        }
        return content1;
    }

    public String getContent2() {
        if (contentList != null && contentList.size()>1){
            return contentList.get(1).getContent();
        }
        return content2;
    }

    /**
     * Returns the third entry's text only when the list has at least three entries; a list of two,
     * like a null list, falls back to the content3 field.
     */
    public String getContent3() {
        if (contentList != null && contentList.size()>2){
            return contentList.get(2).getContent();
        }
        return content3;
    }

    public String getPjType() {
        return pjType;
    }

    public int getFtype() {
        return ftype;
    }

    //底部栏的logo
    public String getLogo() {
        return logoPath;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLogo(String logo) {
        this.logoPath = logo;
    }

    public void setContentList(List<ContentBean> contentList) {
        this.contentList = contentList;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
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
        this.pjType = pjType;
    }

    /**
     * Fields are public as well as behind accessors, so code may set them directly without the
     * setters.
     */
    public static class ContentBean {

        public String jtype;
        public String content;
        public boolean bold;
        public boolean underline;
        public String jid;

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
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

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }
    }
}

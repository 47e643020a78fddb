/*
 * Footer data that can be serialized: a picture path, a footer type and a list of text pieces.
 * Each piece carries an int flag for bold and one for underline, and boolean readers turn those
 * ints into true or false.
 */
package com.garrario.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class Footer implements Serializable {
    /**
     * Fixed version id for Java serialization. Changing it makes Footer instances serialized
     * earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String picturePath;
    private int footType;
    /**
     * ContentList also implements Serializable, so the elements can be serialized along with the
     * footer. The List object held here must itself be serializable as well.
     */
    private List<ContentList> contentList;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public int getFootType() {
        return footType;
    }

    public void setFootType(int footType) {
        this.footType = footType;
    }

    public List<ContentList> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentList> contentList) {
        this.contentList = contentList;
    }


    public static class ContentList implements Serializable{
        private String content;
        private int isBold;
        private int isUnderline;

        public String getContent() {
            return content;
        }

        public int getIsBold() {
            return isBold;
        }

        public int getIsUnderline() {
            return isUnderline;
        }

        /**
         * Any non-zero value means true, so a stored 2 reads as bold. getIsBold still returns the
         * raw int.
         */
        public boolean isBold() {
            return isBold != 0;
        }

        public boolean isUnderline() {
            return isUnderline != 0;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsBold(int isBold) {
            this.isBold = isBold;
        }

        public void setIsUnderline(int isUnderline) {
            this.isUnderline = isUnderline;
        }
    }
}

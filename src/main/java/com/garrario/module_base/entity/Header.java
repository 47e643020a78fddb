/*
 * Holds one page header: a type code, text content and a picture path. All three are stored and
 * returned unchanged, with no checks.
 */
package com.garrario.module_base.entity;

public class Header {
    private int headType;
    private String headContent;
    private String picturePath;

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public String getHeadContent() {
        return headContent;
    }

    public void setHeadContent(String headContent) {
        this.headContent = headContent;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}

/*
 * Extends Header with four strings: a background image path, a font color, and separate org and
 * mall head pictures. The sample's backgroundColor, align, id, viewType and showedPages keys are
 * not declared in this class.
 */
package com.garrario.module_base.entity;

public class PublicHeader extends Header {
    /**
     * backgroundPath :
     * backgroundColor :
     * fontColor : #ffffff
     * align : left
     * id : 6
     * viewType : 3
     * showedPages : ["pages/index/index","pages/entrance/entrance","pages/center/center"]
     */
    private String backgroundPath;
    /**
     * Held as raw color text, for example #ffffff in the sample; nothing here parses or checks it.
     */
    private String fontColor;
    private String orgHeadPicture;
    private String mallHeadPicture;

    public String getOrgHeadPicture() {
        return orgHeadPicture;
    }

    public void setOrgHeadPicture(String orgHeadPicture) {
        this.orgHeadPicture = orgHeadPicture;
    }

    public String getMallHeadPicture() {
        return mallHeadPicture;
    }

    public void setMallHeadPicture(String mallHeadPicture) {
        this.mallHeadPicture = mallHeadPicture;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

}

/*
 * Holds header and footer settings: a general header, a mall header and an org header, all of type
 * PublicHeader, plus one Footer, each null until set.
 */
package com.garrario.module_base.entity;

public class PublicHeadFootBean {

    /**
     * Int codes 2 and 3; the sample header and footer below both carry viewType 3.
     */
    public static final int TYPE_VIDEO =2;
    public static final int TYPE_TEXT =3;


    /**
     * header : {"backgroundPath":"","backgroundColor":"","fontColor":"#061da5","align":"center","id":5,"viewType":3,"showedPages":"[\"pages/index/index\",\"pages/entrance/entrance\",\"pages/center/center\"]"}
     * footer : {"backgroundPath":"","backgroundColor":"","fontColor":"#a6d6f9","align":"center","id":7,"viewType":3,"showedPages":"[\"pages/shop/index/index\"]"}
     */

    private PublicHeader header;
    private Footer footer;
    private PublicHeader mallHeader;
    private PublicHeader orgHeader;

    public Footer getFooter() {
        return footer;
    }

    public PublicHeader getHeader() {
        return header;
    }

    public PublicHeader getMallHeader() {
        return mallHeader;
    }

    public PublicHeader getOrgHeader() {
        return orgHeader;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public void setHeader(PublicHeader header) {
        this.header = header;
    }

    public void setMallHeader(PublicHeader mallHeader) {
        this.mallHeader = mallHeader;
    }

    public void setOrgHeader(PublicHeader orgHeader) {
        this.orgHeader = orgHeader;
    }
}

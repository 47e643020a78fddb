/*
 * Groups one Header and one Footer, each set and read as given. It also defines constants: a black
 * font colour code, and three content types, image 1, video 2 and text 3.
 */
package com.garrario.module_base.entity;

/**
 * @描述 页头页脚数据
 */
public class HeadFootBean {

    public static final String FONT_COLOR_BLACK = "0";

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TEXT = 3;




    private Header header;
    private Footer footer;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Footer getFooter() {
        return footer;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }
}

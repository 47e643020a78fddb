/*
 * Holds a home page slogan as two text lines and an optional picture path.
 */
package com.garrario.module_shop.entity.home;

import android.text.TextUtils;

public class ShopGuideTitleBean {

    private String p1;
    private String p2;
    private String picPath;

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getPicPath() {
        return picPath;
    }

    /**
     * Picture mode depends only on picPath: null or "" gives false, and any non-empty path gives
     * true.
     */
    public boolean isPicMode(){
        return !TextUtils.isEmpty(picPath);
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}

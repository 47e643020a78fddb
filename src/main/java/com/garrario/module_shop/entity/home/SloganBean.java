/*
 * Deprecated holder for a slogan with two text parts and an optional picture path.
 */
package com.garrario.module_shop.entity.home;

import android.text.TextUtils;

/**
 * <p>
 * 描述：标语bean
 */
@Deprecated
public class SloganBean {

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
     * True only when picPath is neither null nor empty, since TextUtils.isEmpty checks for both.
     */
    public boolean isPicMode() {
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

/*
 * Pairs a picture URL with an int business type. The class only stores and returns both values,
 * and the type is 0 until set.
 */
package com.garrario.module_shop.entity.home;

public class ShopPicInfo {

    private String picUrl;
    private int bizType;

    public int getBizType() {
        return bizType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

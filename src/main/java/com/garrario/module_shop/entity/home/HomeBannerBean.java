package com.garrario.module_shop.entity.home;

/**
 * A banner picture (img is its url).
 */
public class HomeBannerBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

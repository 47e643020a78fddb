package com.garrario.module_shop.entity.detail;

/**
 * One picture of a consult entry, as the server sends it inside productConsultImgList.
 */
public class ProductConsultImgList {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds the share data for a store home page: a title, a description, an image and the store id.
 * All four are Strings that stay null until set and are returned unchanged.
 */
package com.garrario.module_shop.entity.home;

public class StoreIndexShareInfo {

    private String descript;
    private String img;
    private String storeId;
    private String title;

    public String getDescript() {
        return descript;
    }

    public String getImg() {
        return img;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

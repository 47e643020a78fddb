/*
 * Holds up to three image URLs behind getters named differently from the fields: getArtwork reads
 * PS1, getImageUrl reads PS2 and getDensity reads PS3.
 */
package com.garrario.module_base.entity;

import android.text.TextUtils;

public class PicBean {

    // 原图
    private String PS1;

    private String PS2;

    private String PS3;

    public String getArtwork() {
        return PS1;
    }

    /**
     * Falls back to PS2 when PS3 is null or empty; for example, with PS3 empty and PS2 set, it
     * returns PS2.
     */
    public String getDensity() {
        if (TextUtils.isEmpty(PS3))
            return PS2;
        return PS3;
    }

    public String getImageUrl() {
        return PS2;
    }

    public void setArtwork(String artwork) {
        PS1 = artwork;
    }

    public void setDensity(String density) {
        PS3 = density;
    }

    public void setImageUrl(String imageUrl) {
        PS2 = imageUrl;
    }
}

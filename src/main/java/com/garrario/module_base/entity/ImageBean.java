/*
 * Holds up to three addresses for one image: the original, a high-definition version and a
 * compressed version.
 */
package com.garrario.module_base.entity;

import android.text.TextUtils;

public class ImageBean {


    /**
     * artwork : 原画地址
     * density : 高清图地址
     * imageUrl : 压缩地址
     */

    private String artwork;
    private String density;
    private String imageUrl;

    public String getArtwork() {
        return artwork;
    }

    public String getDensity() {
        // Falls back to imageUrl when density is null or empty, so the result is empty only if
        // both are. For example, density "" with imageUrl "a.jpg" gives "a.jpg".
        if(TextUtils.isEmpty(density)){
            return imageUrl;
        }
        return density;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

package com.garrario.module_base.entity;

import android.graphics.Bitmap;

/**
 * An image (type 0) or a video (type 1) shown in a preview or banner.
 */
public class MediaEntry {
    private int type;
    private String mediaUrl;
    /**
     * Local file of the media, when it is on the device.
     */
    private String mediaLocalPath;
    private String thumbnailUrl;
    /**
     * Thumbnail already decoded, used when there is no thumbnail URL.
     */
    private transient Bitmap thumbnail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaLocalPath() {
        return mediaLocalPath;
    }

    public void setMediaLocalPath(String mediaLocalPath) {
        this.mediaLocalPath = mediaLocalPath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}

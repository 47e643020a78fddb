/*
 * Holds one topic banner entry: an image address, a video address with its cover, and a media
 * type.
 */
package com.garrario.module_home.entity;

/**
 * 话题banner
 */
public class OrgTopicBannerBean {
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    private String img;
    private String videoUrl;
    private String videoCover;
    /**
     * mediaType is a nullable Integer. Comparing it with == against TYPE_IMG or TYPE_VIDEO unboxes
     * it and throws NullPointerException when it is unset.
     */
    private Integer mediaType;

    public String getImg() {
        return img;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

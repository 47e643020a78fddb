/*
 * Describes a brand showcase with a title, a subtitle, a list of media URLs, a video cover and a
 * media type code, all stored and returned as given.
 */
package com.garrario.module_base.entity.home;

import java.util.List;

public class OrgTopicBean {

    /**
     * Media type values: 1 for images and 2 for video, to compare against mediaType.
     */
    public static final  int TYPE_IMG=1;
    public static final  int TYPE_VIDEO=2;
    /**
     * Boxed Integer, so it is null when unset; comparing it with TYPE_IMG or TYPE_VIDEO via ==
     * unboxes it and throws a NullPointerException on null.
     */
    private Integer mediaType;
    private List<String> mediaUrls;
    private String title;
    private String subTitle;
    private String videoCover;

    public Integer getMediaType() {
        return mediaType;
    }

    public List<String> getMediaUrls() {
        return mediaUrls;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrls(List<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}

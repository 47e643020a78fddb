/*
 * Mutable data holder for one focus entry of the shop home: a cover, a title and subtitle, a topic
 * id, a focus type and a video path, each a string read and set through plain accessors.
 */
package com.garrario.module_shop.entity.home;

public class HomeBannerTopicBean {

    /**
     * The type codes are strings, not ints, so any comparison against them must use equals rather
     * than ==.
     */
    public static final String TYPE_IMG = "1";
    public static final String TYPE_VIDEO = "2";

    private String cover;
    private String focusType;
    private String subTitle;
    private String title;
    private String topicId;
    private String videoPath;

    public String getCover() {
        return cover;
    }

    public String getFocusType() {
        return focusType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFocusType(String focusType) {
        this.focusType = focusType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

/*
 * Holds the fields of a home-page banner or topic header, all kept as plain strings with no
 * parsing or checks.
 */
package com.garrario.module_home.entity;

/**
 * 首页banner、话题头部
 */
public class HomeBannerTopicBean {
    /**
     * 封面
     */
    private String cover;
    /**
     * 是否可报名 1.可报名 2.不可报名
     */
    private String focusType;
    /**
     * 报名截止时间
     */
    private String registrationDeadline;
    /**
     * 副标题
     */
    private String subTitle;
    /**
     * 话题名称
     */
    private String title;
    /**
     * 话题id
     */
    private String topicId;
    /**
     * 视频链接
     */
    private String videoPath;

    public String getCover() {
        return cover;
    }

    /**
     * Returns the raw string, so the 1 or 2 described on the field must be compared as text, as in
     * "1".equals(getFocusType()), not as a number.
     */
    public String getFocusType() {
        return focusType;
    }

    /**
     * The deadline is an unparsed string, and this class neither parses nor validates it.
     */
    public String getRegistrationDeadline() {
        return registrationDeadline;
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

    /**
     * Stays null until setVideoPath is called, since the class declares no constructor that sets
     * it.
     */
    public String getVideoPath() {
        return videoPath;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFocusType(String focusType) {
        this.focusType = focusType;
    }

    public void setRegistrationDeadline(String registrationDeadline) {
        this.registrationDeadline = registrationDeadline;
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

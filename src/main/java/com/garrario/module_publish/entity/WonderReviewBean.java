package com.garrario.module_publish.entity;

/**
 * A "wonderful review" (highlights article) of an activity: title, cover picture, the HTML
 * content and the time it was created (display text).
 */
public class WonderReviewBean {
    private String id;
    private String title;
    private String cover;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}

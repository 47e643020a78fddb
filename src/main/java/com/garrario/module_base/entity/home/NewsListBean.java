package com.garrario.module_base.entity.home;

/**
 * A company news item.
 */
public class NewsListBean {
    private String id;
    private String title;
    private String content;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}

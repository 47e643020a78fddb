package com.garrario.module_publish.entity;

/**
 * A news article of an organisation, in the news lists and on its details page. words holds the
 * article body as HTML and content a plain summary for the list. createTime may carry a "T"
 * between date and time; addTime is display text.
 */
public class NewsInfoBean {
    private String id;
    private String title;
    private String content;
    private String words;
    private String source;
    private String createTime;
    private String addTime;
    private String image;
    private String faceImage;
    private String userId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWords() {
        return words;
    }

    public String getSource() {
        return source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getImage() {
        return image;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public String getUserId() {
        return userId;
    }
}

package com.garrario.module_me.entity;

/**
 * An item the user collected (bookmarked). category tells what it is: "5" a novelty (moment),
 * "8" a ZiXu article. content may hold a JSON object text with "origin" and "commentNum".
 */
public class CollectBean {
    private long articleId;
    private String category;
    private String title;
    private String image;
    private String content;
    private String createTime;

    public long getArticleId() {
        return articleId;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}

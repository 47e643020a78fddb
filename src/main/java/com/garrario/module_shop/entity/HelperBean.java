package com.garrario.module_shop.entity;

/**
 * A question and answer of the service help list. isShow is set locally while the answer is
 * expanded.
 */
public class HelperBean {
    private String title;
    private String content;
    public boolean isShow;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

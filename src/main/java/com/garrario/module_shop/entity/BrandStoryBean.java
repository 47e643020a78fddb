package com.garrario.module_shop.entity;

/**
 * The brand story page: a title and its rich-text (HTML) content.
 */
public class BrandStoryBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

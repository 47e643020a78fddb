package com.garrario.module_home.entity.enterprise.overview;

/**
 * The brief introduction of an organisation on its overview: a title and its rich-text content.
 */
public class GroupProfileBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

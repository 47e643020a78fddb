package com.garrario.module_shop.entity.card;

/**
 * The notice a user must read before registering a member card: its title and the web page url.
 */
public class MemberNoticeBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

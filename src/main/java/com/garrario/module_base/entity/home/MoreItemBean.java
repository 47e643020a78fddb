/*
 * Row model pairing a title and tag with a more flag; all three come from the constructor and none
 * has a setter, so they are fixed after construction.
 */
package com.garrario.module_base.entity.home;

public class MoreItemBean {

    private final String title;

    private final boolean isMore;


    private String tag = "";

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMore() {
        return isMore;
    }

    public MoreItemBean(String title, String tag, boolean isMore) {
        this.title = title;
        this.tag = tag;
        this.isMore = isMore;
    }
}

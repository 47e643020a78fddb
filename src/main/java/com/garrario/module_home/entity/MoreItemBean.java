/*
 * Fixed after construction: a title, a tag and an isMore flag for one list entry.
 */
package com.garrario.module_home.entity;

public class MoreItemBean {

    private String title;
    private boolean isMore;
    /**
     * The only constructor overwrites the empty default, so passing null leaves tag null.
     */
    private String tag = "";

    public MoreItemBean(String title, String tag, boolean isMore) {
        this.title = title;
        this.tag = tag;
        this.isMore = isMore;
    }

    public String getTag() {
        return tag;
    }

    public boolean isMore() {
        return isMore;
    }


    public String getTitle() {
        return title;
    }

}

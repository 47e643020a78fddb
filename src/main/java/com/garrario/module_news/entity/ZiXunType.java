/*
 * Groups category navigation entries into two lists: the ones pinned in the top bar and the ones
 * offered in the more dropdown, matching the isFix split described on ZiXunBean.
 */
package com.garrario.module_news.entity;

import java.util.List;

public class ZiXunType {

    private List<ZiXunBean> currentTopNavCatList;
    private List<ZiXunBean> moreTopNavCatList;

    public List<ZiXunBean> getCurrentTopNavCatList() {
        return currentTopNavCatList;
    }

    public List<ZiXunBean> getMoreTopNavCatList() {
        return moreTopNavCatList;
    }

    public void setCurrentTopNavCatList(List<ZiXunBean> currentTopNavCatList) {
        this.currentTopNavCatList = currentTopNavCatList;
    }

    public void setMoreTopNavCatList(List<ZiXunBean> moreTopNavCatList) {
        this.moreTopNavCatList = moreTopNavCatList;
    }
}

/*
 * One page of HomeLiveItemBean entries. hasMore is an int rather than a boolean, and the list is
 * whatever was last set, possibly null.
 */
package com.garrario.module_live.entity;

import java.util.List;

public class HomeLiveListBean {

    private int hasMore;
    private List<HomeLiveItemBean> liveAfters;

    public int getHasMore() {
        return hasMore;
    }

    public List<HomeLiveItemBean> getLiveAfters() {
        return liveAfters;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setLiveAfters(List<HomeLiveItemBean> liveAfters) {
        this.liveAfters = liveAfters;
    }
}

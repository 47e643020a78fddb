/*
 * Groups the home live feed into three parts. liveAfter and liveEnd each hold a HomeLiveListBean
 * page, and living holds a single HomeLiveItemBean. Every field is null until it is set.
 */
package com.garrario.module_live.entity;

public class HomeLiveBean {

    private HomeLiveListBean liveAfter;
    private HomeLiveListBean liveEnd;
    private HomeLiveItemBean living;

    public HomeLiveListBean getLiveAfter() {
        return liveAfter;
    }

    public HomeLiveListBean getLiveEnd() {
        return liveEnd;
    }

    public HomeLiveItemBean getLiving() {
        return living;
    }

    public void setLiveAfter(HomeLiveListBean liveAfter) {
        this.liveAfter = liveAfter;
    }

    public void setLiveEnd(HomeLiveListBean liveEnd) {
        this.liveEnd = liveEnd;
    }

    public void setLiving(HomeLiveItemBean living) {
        this.living = living;
    }
}

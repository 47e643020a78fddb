/*
 * Bundles the course lists for one page, each a list of CourseInfoBean, with a shareExtra string;
 * the class only stores and returns these values.
 */
package com.garrario.module_live.entity;

import java.util.List;

/**
 * 页面数据类
 */
public class LiveHomeDataBean {

    private String shareExtra;
    private List<CourseInfoBean> living;
    private List<CourseInfoBean> soon;
    /**
     * soonAndReady is stored on its own; nothing here builds it from soon and ready, so the three
     * lists can disagree.
     */
    private List<CourseInfoBean> soonAndReady;
    private List<CourseInfoBean> ready;
    private List<CourseInfoBean> recorded;

    /**
     * Getters return the stored lists themselves, so null means a list was never set.
     */
    public List<CourseInfoBean> getLiving() {
        return living;
    }

    public List<CourseInfoBean> getReady() {
        return ready;
    }

    public List<CourseInfoBean> getRecorded() {
        return recorded;
    }

    public String getShareExtra() {
        return shareExtra;
    }

    public List<CourseInfoBean> getSoon() {
        return soon;
    }

    public List<CourseInfoBean> getSoonAndReady() {
        return soonAndReady;
    }

    public void setLiving(List<CourseInfoBean> living) {
        this.living = living;
    }

    public void setReady(List<CourseInfoBean> ready) {
        this.ready = ready;
    }

    public void setRecorded(List<CourseInfoBean> recorded) {
        this.recorded = recorded;
    }

    public void setShareExtra(String shareExtra) {
        this.shareExtra = shareExtra;
    }

    public void setSoon(List<CourseInfoBean> soon) {
        this.soon = soon;
    }

    public void setSoonAndReady(List<CourseInfoBean> soonAndReady) {
        this.soonAndReady = soonAndReady;
    }
}

package com.garrario.module_base.entity;

/**
 * A review in a review list.
 */
public class ReviewListBean {
    private String id;
    private String title;
    /**
     * Cover image URL.
     */
    private String cover;
    private String address;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

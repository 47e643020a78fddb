/*
 * Filter and paging values for a course list query. LiveRepository.queryCourseListData hands the
 * whole object to the matching LiveApi call.
 */
package com.garrario.module_live.entity.param;

public class QueryCourseParam {

    /**
     * The boxed fields start as null, and each int getter unboxes its field, so the matching
     * setter must run before that getter is called.
     */
    private Integer isFree;
    private String org;
    private int pageCurrent;
    private int pageSize;
    private Integer recording;
    private Integer statusId;

    public int getIsFree() {
        return isFree;
    }

    public String getOrg() {
        return org;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecording() {
        return recording;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecording(int recording) {
        this.recording = recording;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}

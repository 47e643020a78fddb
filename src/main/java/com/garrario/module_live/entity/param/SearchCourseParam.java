/*
 * Keyword, organisation and paging values for a course search. LiveRepository.searchSourseData
 * passes the whole object to the search API.
 */
package com.garrario.module_live.entity.param;

public class SearchCourseParam {

    private String courseName;
    private String org;
    int pageCurrent;
    int pageSize;
    /**
     * searchSourseData overwrites this with getUserId() just before the request, so a value set by
     * the caller does not reach the server.
     */
    private String userId;

    public String getCourseName() {
        return courseName;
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

    public String getUserId() {
        return userId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Mutable request values for the course list of tabs 0 and 2. LiveBroadcastFragment fills one
 * instance and serializes it with Gson, so the field names become the JSON keys.
 */
package com.garrario.module_live.entity.param;

public class BroadcastTypeParam {

    private String courseName;
    private int pageCurrent;
    private int pageSize;
    /**
     * Holds the fragment's tab number, which is 0 or 2 whenever this class is used.
     */
    private int type;
    private String userNo;

    public String getCourseName() {
        return courseName;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}

/*
 * Carries one page of a paged course listing: four int counters describe the paging and list holds
 * the page's items as CourseInfoBean. A nested ListBean repeats CourseInfoBean's fields but
 * exposes the start time only in split form. Getters return stored values unchanged, and the
 * counters are not checked against each other or against the list size.
 */
package com.garrario.module_live.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * totalPage is stored as set and not derived: 45 records at 10 per page would need 5 pages, but
 * nothing here computes that or checks the three counters against each other.
 */
public class BroadcastTypeBean {
    private int totalCount; //总记录数
    private int pageSize; //每页条数
    private int totalPage; //总页数
    private int pageCurrent; //当前页

    /**
     * Returns the stored reference; null means no list was set, which differs from an empty page.
     */
    public List<CourseInfoBean> getList() {
        return list;
    }

    public void setList(List<CourseInfoBean> list) {
        this.list = list;
    }

    /**
     * Items are CourseInfoBean, not the nested ListBean, so callers of getList use
     * CourseInfoBean's accessors such as getStartTimeArray.
     */
    private List<CourseInfoBean> list;

    /**
     * Holds the same fields as CourseInfoBean, with recording as a String and statusId as an int.
     */
    public static class ListBean {

        private String id;
        private String courseName;
        private String courseLogo;
        private String courseOriginal;
        private String courseDiscount;
        private String isFree;
        private String startTime;
        private String endTime;
        private String recording;
        private String org;
        private String owner;
        private String watchCount;
        private int statusId;
        private String gmtCreate;
        private String gmtModified;
        private String summary;
        private List<RoleUser> roleUsers;

        public String getCourseDiscount() {
            return courseDiscount;
        }

        public String getCourseLogo() {
            return courseLogo;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseOriginal() {
            return courseOriginal;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getId() {
            return id;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getOrg() {
            return org;
        }

        public String getOwner() {
            return owner;
        }

        public String getRecording() {
            return recording;
        }

        public List<RoleUser> getRoleUsers() {
            return roleUsers;
        }

        /**
         * Null or empty startTime gives null. Otherwise it keeps the text before the first space
         * and splits that on hyphens: "a-b-c d" gives {"a", "b", "c"}, and text with no space or
         * hyphen comes back as a one-element array. A value of only spaces passes the emptiness
         * check but splits into no parts, so indexing [0] throws ArrayIndexOutOfBoundsException.
         */
        public String[] getStartTime() {
            return TextUtils.isEmpty(startTime) ? null : startTime.split(" ")[0].split("-");
        }

        public int getStatusId() {
            return statusId;
        }

        public String getSummary() {
            return summary;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setCourseDiscount(String courseDiscount) {
            this.courseDiscount = courseDiscount;
        }

        public void setCourseLogo(String courseLogo) {
            this.courseLogo = courseLogo;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseOriginal(String courseOriginal) {
            this.courseOriginal = courseOriginal;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setRecording(String recording) {
            this.recording = recording;
        }

        public void setRoleUsers(List<RoleUser> roleUsers) {
            this.roleUsers = roleUsers;
        }

        /**
         * Stored raw, but ListBean has no getter for the raw value; only the split form from
         * getStartTime can be read back.
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }
}

/*
 * Holds one course entry, the element type of the listing and home-page lists; most members store
 * a value and return it unchanged. Two methods derive values instead: getStartTimeArray splits
 * startTime into date parts, and getUsersName joins the names of role users outside two roles.
 * Unset fields read null, or 0 for statusId.
 */
package com.garrario.module_live.entity;

import android.text.TextUtils;

import java.util.List;

public class CourseInfoBean {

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

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same split as BroadcastTypeBean.ListBean.getStartTime, but here the raw text stays readable
     * through getStartTime: "a-b-c d" gives {"a", "b", "c"}, null or empty gives null, and a value
     * of only spaces throws ArrayIndexOutOfBoundsException on [0].
     */
    public String[] getStartTimeArray() {
        return TextUtils.isEmpty(startTime) ? null : startTime.split(" ")[0].split("-");
    }

    public int getStatusId() {
        return statusId;
    }

    public String getSummary() {
        return summary;
    }

    // Names of the role users whose role is neither "5" nor "1", each followed by a space
    public String getUsersName() {
        // A null list gives an empty string, as does a list with no matching roles. Example: roles
        // "1", "3", "5" with names A, B, C give "B ", since only the middle entry passes.
        if (roleUsers == null) return "";
        String usersName = "";
        for (RoleUser roleUser : roleUsers) {
            // The constant goes first so a null role does not throw; a user with a null role is
            // therefore included.
            if (!"5".equals(roleUser.getRole()) && !"1".equals(roleUser.getRole())) {
                // Concatenation turns a null name into the text "null", and a non-empty result
                // always ends with a space.
                usersName += roleUser.getName() + " ";
            }
        }
        return usersName;
    }

    public String getWatchCount() {
        return watchCount;
    }

    /**
     * These accessors and the two setters below spell course with a lowercase c; code that looks
     * them up by name must use that exact spelling.
     */
    public String getcourseLogo() {
        return courseLogo;
    }

    public String getcourseName() {
        return courseName;
    }

    public void setCourseDiscount(String courseDiscount) {
        this.courseDiscount = courseDiscount;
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

    public void setcourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public void setcourseName(String courseName) {
        this.courseName = courseName;
    }
}

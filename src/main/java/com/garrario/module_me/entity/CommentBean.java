/*
 * Carries one comment record together with the event or post it points to, as plain fields with
 * getters and setters and no checks or derived values. Unset strings stay null and enrollment
 * stays 0.
 */
package com.garrario.module_me.entity;

public class CommentBean {

    private String content;
    private String activityAddress;
    private String registrationEndTime;

    private String cover;
    private String title;

    /**
     * 1正常
     2已被删除
     */
    private String deleteState;
    /**
     * userId/trendId
     */
    private String id;
    /**
     * The comment's own key lives only here; id may hold a user or a post identifier instead.
     */
    private String commentId;

    /**
     * 注意该属性是报名人数
     */
    private int enrollment;
    /**
     * 创建人
     */
    private String userId;


    public String getActivityAddress() {
        return activityAddress;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    /**
     * deleteState is a String, so compare it with equals against "1" or "2". A value that was
     * never set reads as null, which is neither state.
     */
    public String getDeleteState() {
        return deleteState;
    }

    /**
     * Returns 0 both when nobody has enrolled and when the field was never set, since an int
     * cannot be null.
     */
    public int getEnrollment() {
        return enrollment;
    }

    public String getId() {
        return id;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

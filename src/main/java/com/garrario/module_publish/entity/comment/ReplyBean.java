/*
 * Holds one reply to a comment, with all fields as Strings, plain getters and setters and no
 * checks. It is the element type of the list in CommentBean.CommentRepliesBean and of the reply
 * page in AllReplyOfSingleCommentBean. As in CommentBean, several accessor names differ from field
 * names: AddTime maps to createTime, Zan to isPraise, ZanNumber to praiseNumber, ReplyId to
 * commentReplyId, and ReplyuserName, with a lower-case u, to replyUserName.
 */
package com.garrario.module_publish.entity.comment;

public class ReplyBean {
    /**
     * 创建时间时间
     */
    private String createTime;
    /**
     * 评论ID
     */
    private String commentId;
    /**
     * 评价内容
     */
    private String content;
    /**
     * Stored and returned unchanged; nothing here relates it to content.
     */
    private String coverContent;
    /**
     * 是否点赞
     */
    private String isPraise;
    /**
     * 回复ID
     */
    private String pid;
    /**
     * 赞的数量
     */
    private String praiseNumber;
    /**
     * 回复目标评论人的姓名
     */
    private String replyUserName;
    /**
     * 回复评论人ID
     */
    private String userId;
    /**
     * 回复评论人的头像
     */
    private String userImage;
    /**
     * 回复评论人的姓名
     */
    private String userName;
    /**
     * Exposed only through getReplyId and setReplyId and kept apart from pid and commentId, so
     * setting one of these three never changes the others.
     */
    private String commentReplyId;
    /**
     * 回复数
     */
    private String discussNumber;

    public String getAddTime() {
        return createTime;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverContent() {
        return coverContent;
    }

    /**
     * A String like the other counts here; parse it before comparing or summing.
     */
    public String getDiscussNumber() {
        return discussNumber;
    }

    public String getPid() {
        return pid;
    }

    public String getReplyId() {
        return commentReplyId;
    }

    /**
     * Note the lower-case u: code calling getReplyUserName will not find this method.
     */
    public String getReplyuserName() {
        return replyUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getZan() {
        return isPraise;
    }

    public String getZanNumber() {
        return praiseNumber;
    }

    public void setAddTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverContent(String coverContent) {
        this.coverContent = coverContent;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplyId(String commentReplyId) {
        this.commentReplyId = commentReplyId;
    }

    public void setReplyuserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZan(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setZanNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }
}

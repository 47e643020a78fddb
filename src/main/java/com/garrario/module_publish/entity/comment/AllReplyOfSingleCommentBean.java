/*
 * Carries one comment's details alongside a page of its replies, as a mutable holder with one
 * getter and setter per field and no validation or derived values. The comment id, counts and
 * flags are int here, while answerId and userId are String. In CommentBean every such value is a
 * String, so code copying between the two must convert types. The replies arrive as a
 * PageRecordList of ReplyBean rather than a plain List.
 */
package com.garrario.module_publish.entity.comment;

import com.garrario.module_base.entity.main.PageRecordList;

public class AllReplyOfSingleCommentBean {

    /**
     * Int here but String in CommentBean and ReplyBean, so matching a reply's commentId against
     * this value needs a conversion such as String.valueOf.
     */
    private int commentId;
    private String content;
    private int category;
    private String answerId;
    private String userId;
    private String userName;
    private String userImage;
    private int discussNumber;
    private int isPraise;
    private int praiseNumber;
    private int deleteState;
    /**
     * Kept as the raw string received; nothing here parses or checks its format.
     */
    private String createTime;
    /**
     * Null until setReplyInfoRespVoPageInfo is called, and the getter returns it as is, so callers
     * must check it before reading replies.
     */
    private PageRecordList<ReplyBean> replyInfoRespVoPageInfo;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getDiscussNumber() {
        return discussNumber;
    }

    public void setDiscussNumber(int discussNumber) {
        this.discussNumber = discussNumber;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PageRecordList<ReplyBean> getReplyInfoRespVoPageInfo() {
        return replyInfoRespVoPageInfo;
    }

    public void setReplyInfoRespVoPageInfo(PageRecordList<ReplyBean> replyInfoRespVoPageInfo) {
        this.replyInfoRespVoPageInfo = replyInfoRespVoPageInfo;
    }


}

/*
 * Describes one comment and a preview of its replies, storing every value as a String, counts and
 * flags included, so callers must parse before doing arithmetic. Several accessors do not match
 * their fields: the AddTime pair reaches createTime, the Zan pair isPraise, the ZanNumber pair
 * praiseNumber and the CommentReplies pair commentReplyRespVo. As a result, mapping by accessor
 * name and mapping by field name yield different keys. The nested CommentRepliesBean holds a reply
 * count and a list of ReplyBean.
 */
package com.garrario.module_publish.entity.comment;

import java.util.List;

public class CommentBean {
    private String answerId;

    private String commentId;
    /**
     * Null until setCommentReplies is called; getCommentReplies returns it unchanged.
     */
    private CommentRepliesBean commentReplyRespVo;
    private String content;

    private String createTime;
    private String deleteState;
    private String discussNumber;
    private String userId;
    private String userImage;
    private String userName;

    private String isPraise;
    private String praiseNumber;

    public String getAddTime() {
        return createTime;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getCommentId() {
        return commentId;
    }

    public CommentRepliesBean getCommentReplies() {
        return commentReplyRespVo;
    }

    public String getContent() {
        return content;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public String getDiscussNumber() {
        return discussNumber;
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

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentReplies(CommentRepliesBean commentReplyRespVo) {
        this.commentReplyRespVo = commentReplyRespVo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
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


    /**
     * The count and the list are set independently, so nothing ties total to list.size(); a count
     * of 12 with a list of 3 is accepted as is.
     */
    public static class CommentRepliesBean {

        private int total;
        private List<ReplyBean> list;

        /**
         * Reads and writes the total field under the name Count.
         */
        public int getCount() {
            return total;
        }

        public List<ReplyBean> getList() {
            return list;
        }

        public void setCount(int total) {
            this.total = total;
        }

        public void setList(List<ReplyBean> list) {
            this.list = list;
        }

    }
}

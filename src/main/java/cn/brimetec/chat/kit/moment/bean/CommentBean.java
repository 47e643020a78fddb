/*
 * Holds one comment or reply on a moment as plain fields, plus a styled text built from them.
 * Fields are filled through the setters, and build must then be called to fill commentContentSpan;
 * until it runs, getCommentContentSpan returns null. MomentBean.initViewData calls build on each
 * comment in its list, passing the application context. Flag fields such as deleteState and state
 * are kept as strings, so checks against them compare text, not numbers.
 */
package cn.brimetec.chat.kit.moment.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;

import cn.brimetec.chat.kit.third.utils.SpanUtils;

public class CommentBean {
    /**
     * Time values are kept as the strings received; nothing in this class parses or compares them.
     */
    private String addTime; //添加时间
    /**
     * 更新时间
     */
    private String updateTime; //更新时间
    /**
     * Id
     */
    private String commentId; //Id
    /**
     *评论内容
     */
    private String content; //评论内容
    /**
     *状态，0不显示，1显示
     */
    private String deleteState; //0不显示，1显示
    /**
     父Id
     */
    private String pid; //父Id
    /**
     * Styled display text made by build from userName, replyuserName and content; it is not
     * refreshed if those fields change after build has run.
     */
    private SpannableStringBuilder commentContentSpan;
    /**
     *朋友圈Id
     */
    private String replyId; //朋友圈Id
    /**
     *回复人Id
     */
    private String replyuserId; //回复人Id
    /**
     *回复人头像
     */
    private String replyuserImage; //回复人头像
    /**
     *回复人姓名
     */
    private String replyuserName; //回复人姓名
    /**
     *状态，0禁用，1可用
     */
    private String state; //状态，0禁用，1可用
    /**
     *可见字段，0不可见，1可见
     */
    private String useState; //可见字段，0不可见，1可见
    /**
     * 评论人Id
     */
    private String userId; //评论人Id
    /**
     *头像
     */
    private String userImage; //头像
    /**
     * 用户姓名
     */
    private String userName; //用户姓名
    /**
     *点赞数量
     */
    private int zanNumber; //点赞数量

    /**
     * Picks the span form from pid. The exact string "0" gives a top-level comment made from
     * userName and content. Any other value, including null, gives a reply span that also names
     * replyuserName. For example, pid "0" yields the single form and pid "17" the reply form. The
     * context is passed straight through to SpanUtils.
     */
    public void build(Context context) {
        commentContentSpan = "0".equals(pid) ? SpanUtils.makeSingleCommentSpan(context, userName, content) : SpanUtils.makeReplyCommentSpan(context, userName, replyuserName, content);
    }

    public String getAddTime() {
        return addTime;
    }

    public SpannableStringBuilder getCommentContentSpan() {
        return commentContentSpan;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getDeleteState() {
        return deleteState;
    }

    /**
     * Returned as stored; build tests for the exact text "0", so "00" or " 0" would be treated as
     * a reply.
     */
    public String getPid() {
        return pid;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyuserId() {
        return replyuserId;
    }

    public String getReplyuserImage() {
        return replyuserImage;
    }

    public String getReplyuserName() {
        return replyuserName;
    }

    public String getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseState() {
        return useState;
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

    public int getZanNumber() {
        return zanNumber;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyuserId(String replyuserId) {
        this.replyuserId = replyuserId;
    }

    public void setReplyuserImage(String replyuserImage) {
        this.replyuserImage = replyuserImage;
    }

    public void setReplyuserName(String replyuserName) {
        this.replyuserName = replyuserName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseState(String useState) {
        this.useState = useState;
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

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }

}

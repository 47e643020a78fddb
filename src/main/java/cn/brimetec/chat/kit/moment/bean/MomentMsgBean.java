/*
 * Holds one notice about a like or comment on a moment, as received fields with plain getters and
 * setters and no logic of its own. Nothing is derived or checked here: content arrives already
 * assembled, and the type and videoState codes are strings, so callers compare them as text such
 * as "1" or "2". Any field that is never set stays null.
 */
package cn.brimetec.chat.kit.moment.bean;

import com.garrario.module_base.entity.ImageBean;

import java.util.List;

public class MomentMsgBean {

    /**
     * Kept as the raw string received; no parsing or formatting happens in this class.
     */
    private String addTime; //时间
    /**
     *
     动态的Id
     *
     * */
    private String articleId;
    /**
     *
     内容，拼接好的
     ***/
    private String content; //内容，拼接好的
    /**
     *
     图片地址
     ***/
    private String frameImage; //图片地址
    /**
     *
     消息id
     ***/
    private String id; //id

    /**
     *
     图片
     ***/
    private List<ImageBean> image; //图片
    /**
     *
     文章作者名称
     ***/
    private String orderUserName; //文章作者名称
    /**
     *
     发表评论或点赞的动态Id
     ***/
    private String replyId; //发表评论或点赞的动态Id
    /**
     *
     消息类型，1是点赞消息，2是评论消息
     ***/
    private String type; //消息类型，1是点赞消息，2是评论消息
    /**
     *
     评论人Id
     ***/
    private String userId; //评论人Id
    /**
     *
     评论人头像
     ***/
    private String userImage; //评论人头像
    /**
     *
     评论人名称
     ***/
    private String userName; //评论人名称
    /**
     *
     视频状态，0无视频，1有视频
     ***/
    private String videoState; //视频状态，0无视频，1有视频
    /**
     *
     微信内容
     ***/
    private String weChatContent; //微信内容

    public String getAddTime() {
        return addTime;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list object itself, so changes made through it are seen by this bean.
     */
    public List<ImageBean> getImage() {
        return image;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public String getReplyId() {
        return replyId;
    }

    /**
     * Returns the code exactly as stored; a missing value is null, which matches neither "1" nor
     * "2".
     */
    public String getType() {
        return type;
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

    /**
     * Returned as stored text, so "0" and "1" must be compared as strings.
     */
    public String getVideoState() {
        return videoState;
    }

    public String getWeChatContent() {
        return weChatContent;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list reference as is, and a null clears it.
     */
    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public void setWeChatContent(String weChatContent) {
        this.weChatContent = weChatContent;
    }
}

/*
 * Holds one feed item, a news item or a novelty post as told by kind, with its author, text,
 * media, counts and share link, behind plain getters and setters. Every field except kind and
 * images is a String, so counts such as collectionNumber and zanNumber are kept as text. The only
 * logic is in getVideoState, which turns a missing value into "0" and stores it back, so an item
 * without that value reads as an image item.
 */
package com.garrario.module_base.entity.news;

import android.text.TextUtils;

import com.garrario.module_base.entity.ImageBean;

import java.util.List;

public class ZiXunItemBean {
    /**
     * Values for kind; as an int field, kind is 0 until set, so a bean that never received a kind
     * counts as TYPE_ZIXUN.
     */
    public static final int TYPE_ZIXUN = 0;//资讯
    public static final int TYPE_NOVELTY = 1;//新鲜事
    private String addTime;
    private String address;
    private String collection;
    private String collectionNumber;
    private String content;
    private String cover;
    private String discuss;
    private String discussNumber;
    private String frameImage;
    private String id;
    /**
     * Null until setImage is called; the accessors for this field are getImage and setImage,
     * without the trailing s.
     */
    private List<ImageBean> images;
    private int kind;//0 是资讯，1是新鲜事
    private String shareUrl;
    private String title;
    private String userImage;
    private String userName;
    /***
     * 是否是视频，0是图片，1是视频
     */
    private String videoState;
    /**
     * 这条资讯以及新鲜事的字数
     */
    private String words;
    private String zan;
    private String zanNumber;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCollection() {
        return collection;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDiscuss() {
        return discuss;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<ImageBean> getImage() {
        return images;
    }

    public int getKind() {
        return kind;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoState() {
        // Writes "0" into the field for null or "", not only into the return value, so
        // getVideoState never returns null or empty; setVideoState(null) followed by this getter
        // yields "0".
        if (TextUtils.isEmpty(videoState)) videoState = "0";
        return videoState;
    }

    public String getWords() {
        return words;
    }

    public String getZan() {
        return zan;
    }

    public String getZanNumber() {
        return zanNumber;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public void setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setImage(List<ImageBean> images) {
        this.images = images;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setWords(String words) {
        this.words = words;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public void setZanNumber(String zanNumber) {
        this.zanNumber = zanNumber;
    }
}

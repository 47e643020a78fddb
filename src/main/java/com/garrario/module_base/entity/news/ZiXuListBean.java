/*
 * Holds one list item's data as plain fields: ids, the ints kind, type, viewNumber and
 * deleteState, text such as title and content, several String values named for counts, a list of
 * ImageBean, and link and user details. All accessors but one read or write their field with no
 * checks. getVideoState alone changes state, replacing a null or empty value with "0" in the field
 * before returning it.
 */
package com.garrario.module_base.entity.news;

import android.text.TextUtils;

import com.garrario.module_base.entity.ImageBean;

import java.util.List;

public class ZiXuListBean {

    private String id;
    private String userId;
    /**
     * kind and type are ints, so an item where they were never set reads as 0, not null.
     */
    private int kind;
    private int type;
    private String title;
    private String content;
    private String address;
    private String addTime;
    /**
     * collection and collectionNumber, like the discuss and zan pairs below, are Strings, so a
     * caller that counts with them has to parse the text first.
     */
    private String collection;
    private String collectionNumber;
    private String discuss;
    private String discussNumber;
    private String zan;
    private String zanNumber;
    /**
     * Null until setImage is called; getImage returns this same list, not a copy.
     */
    private List<ImageBean> images;
    private int viewNumber;
    private String shareUrl;
    private String videoState;

    private String userName;
    private String userImage;
    private String cover;
    /**
     * Defaults to 0 when never set.
     */
    private int deleteState;
    private String frameImage;
    private String words;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public String getDiscuss() {
        return discuss;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public void setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(String zanNumber) {
        this.zanNumber = zanNumber;
    }

    /**
     * The accessors are named in the singular while the field is images, so JavaBeans-style
     * introspection sees a property called image, while field-based mapping sees images.
     */
    public List<ImageBean> getImage() {
        return images;
    }

    public void setImage(List<ImageBean> images) {
        this.images = images;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getVideoState() {
        // TextUtils.isEmpty is true for null and for "", so either becomes "0", and the result is
        // written back into the field; for example null gives "0", "" gives "0" and "1" stays "1".
        // After the first read the field holds "0" even if setVideoState was never called.
        videoState = TextUtils.isEmpty(videoState) ? "0" : videoState;
        return videoState;
    }

    /**
     * Stores null or empty as given; the "0" default is applied only when getVideoState reads it.
     */
    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }
}

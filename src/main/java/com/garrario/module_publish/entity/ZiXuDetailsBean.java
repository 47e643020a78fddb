/*
 * Holds the details of one content item: text, media, counters and per-user flag strings, with
 * plain accessors. The four flag getters and the image, words and cover getters turn null or empty
 * into "", so callers can compare them without null checks. id, content, title, address, addTime
 * and shareUrl are returned raw and may be null.
 */
package com.garrario.module_publish.entity;

import android.text.TextUtils;

public class ZiXuDetailsBean {

    /**
     * The flag strings start as "" instead of null, and their getters also map a later null back
     * to "".
     */
    private String isDiscuss = "";
    private String id;
    private String image;
    private String words;
    /**
     * Counters are ints that default to 0; setters store any value, including a negative one.
     */
    private int discussNumber;
    private String content;
    private int navId;
    private String address;
    private String addTime;
    private String title;
    private String isCollection = "";
    private int state;
    private int praiseNumber;
    private int collectionNumber;
    private int viewNumber;
    private String isPraise = "";
    private String shareUrl;
    private String cover;

    /**
     * TextUtils.isEmpty is true for both null and "", so after setDiscuss(null) this returns "".
     */
    public String getDiscuss() {
        return TextUtils.isEmpty(isDiscuss)?"":isDiscuss;
    }

    public void setDiscuss(String isDiscuss) {
        this.isDiscuss = isDiscuss;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return TextUtils.isEmpty(image)?"":image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWords() {
        return TextUtils.isEmpty(words)?"":words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public int getDiscussNumber() {
        return discussNumber;
    }

    public void setDiscussNumber(int discussNumber) {
        this.discussNumber = discussNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same mapping as getDiscuss: a null or empty isCollection gives "".
     */
    public String getCollection() {
        return TextUtils.isEmpty(isCollection)?"":isCollection;
    }



    public void setCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Accessor pair for praiseNumber, exposed under the zan name.
     */
    public int getZanNumber() {
        return praiseNumber;
    }

    public void setZanNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    /**
     * Returns isPraise, with null or empty mapped to "".
     */
    public String getZan() {
        return TextUtils.isEmpty(isPraise)?"":isPraise;
    }

    public void setZan(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Like image and words, cover never comes back null.
     */
    public String getCover() {
        return TextUtils.isEmpty(cover) ?"":cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

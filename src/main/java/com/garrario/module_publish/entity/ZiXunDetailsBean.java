/*
 * Holds one article's details: text fields, counters, and the collection, discussion and praise
 * flags. The getters for the three flags, the image and the words turn both null and empty into
 * "", so callers get a non-null string from them; the other getters return fields as stored.
 * Praise is exposed under the names zan and zanNumber.
 */
package com.garrario.module_publish.entity;

import android.text.TextUtils;

public class ZiXunDetailsBean {

    /**
     * The three flags start as "" rather than null, and their getters keep that for any null set
     * later.
     */
    private String isCollection="";
    private  String isDiscuss="";
    private  String isPraise="";
    private String addTime;
    private String address;
    private int collectionNumber;
    private String content;
    private String cover;
    private int discussNumber;
    private String id;
    private String image;
    private int navId;
    private int praiseNumber;
    private String shareUrl;
    private int state;
    private String title;
    private String videoState;
    private int viewNumber;
    private String words;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so a flag set to null reads back as "".
     */
    public String getCollection() {
        return TextUtils.isEmpty(isCollection)?"":isCollection;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDiscuss() {
        return TextUtils.isEmpty(isDiscuss)?"":isDiscuss;
    }

    public int getDiscussNumber() {
        return discussNumber;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike cover and shareUrl, which are returned as stored, image never comes back null.
     */
    public String getImage() {
        return TextUtils.isEmpty(image)?"":image;
    }

    public int getNavId() {
        return navId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoState() {
        return videoState;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    /**
     * Words set to null reads back as "".
     */
    public String getWords() {
        return TextUtils.isEmpty(words)?"":words;
    }

    /**
     * Reads isPraise; setZan writes it, with the same null-to-"" rule as the other flags.
     */
    public String getZan() {
        return TextUtils.isEmpty(isPraise)?"":isPraise;
    }

    /**
     * Reads praiseNumber, which setZanNumber writes.
     */
    public int getZanNumber() {
        return praiseNumber;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the argument unchanged, null included; the normalising happens only in getCollection.
     */
    public void setCollection(String collection) {
        this.isCollection = collection;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscuss(String discuss) {
        this.isDiscuss = discuss;
    }

    public void setDiscussNumber(int discussNumber) {
        this.discussNumber = discussNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setZan(String zan) {
        this.isPraise = zan;
    }

    public void setZanNumber(int zanNumber) {
        this.praiseNumber = zanNumber;
    }
}

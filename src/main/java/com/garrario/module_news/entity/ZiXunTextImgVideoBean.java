/*
 * Carries one news list row built from text and a frame image, plus id, title, address, time, a
 * state string, comment count and article flag. Setters return this, so ArticleHep.getTextImgData
 * builds it in one chained call; cover has a setter and getter, but ArticleHep does not fill it.
 */
package com.garrario.module_news.entity;

public class ZiXunTextImgVideoBean {

    private String id;
    /**
     * Filled from the source bean's frame image when the image list is null or empty.
     */
    private String frameImage;
    private String title;
    /**
     * Filled from the source bean's words field.
     */
    private String content;
    private String address;
    /**
     * Holds the source bean's add time string unchanged.
     */
    private String addTime;
    private String videoState;//01文本 1文本图片 2视频
    private String discussNumber;
    private boolean isArticle;
    private String cover;

    public String getCover() {
        return cover;
    }

    public ZiXunTextImgVideoBean setCover(String cover) {
        this.cover = cover;
        return this;
    }

    /**
     * Assigns videoState exactly as setVideoState does and returns this, so either can be used in
     * a chain.
     */
    public ZiXunTextImgVideoBean set(String videoState) {
        this.videoState = videoState;
        return this;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public ZiXunTextImgVideoBean setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
        return this;
    }

    public boolean getIsArticle() {
        return isArticle;
    }

    public ZiXunTextImgVideoBean setIsArticle(boolean article) {
        isArticle = article;
        return this;
    }

    public String getVideoState() {
        return videoState;
    }

    public ZiXunTextImgVideoBean setVideoState(String videoState) {
        this.videoState = videoState;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public ZiXunTextImgVideoBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public ZiXunTextImgVideoBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getId() {
        return id;
    }

    public ZiXunTextImgVideoBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public ZiXunTextImgVideoBean setFrameImage(String frameImage) {
        this.frameImage = frameImage;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ZiXunTextImgVideoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ZiXunTextImgVideoBean setContent(String content) {
        this.content = content;
        return this;
    }
}

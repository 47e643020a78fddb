/*
 * Carries one single-image row of a news list: id, one image URL, title, source, time, comment
 * count and article flag. Setters return this, so ArticleHep.getSingleImgData builds it in one
 * chained call.
 */
package com.garrario.module_news.entity;

public class ZiXunSingleImgItemBean {

    private String id;
    /**
     * Only one URL is kept: ArticleHep fills it from the first entry of an image list holding one
     * or two images, so a second image is dropped.
     */
    private String img;
    private String title;
    /**
     * ArticleHep fills source from the source bean's address.
     */
    private String source;
    private String time;
    private String discussNumber;
    private boolean isArticle;

    public boolean getIsArticle() {
        return isArticle;
    }

    public ZiXunSingleImgItemBean setIsArticle(boolean article) {
        isArticle = article;
        return this;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public ZiXunSingleImgItemBean setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
        return this;
    }

    public String getId() {
        return id;
    }

    public ZiXunSingleImgItemBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getImg() {
        return img;
    }

    public ZiXunSingleImgItemBean setImg(String img) {
        this.img = img;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ZiXunSingleImgItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ZiXunSingleImgItemBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getTime() {
        return time;
    }

    public ZiXunSingleImgItemBean setTime(String time) {
        this.time = time;
        return this;
    }
}

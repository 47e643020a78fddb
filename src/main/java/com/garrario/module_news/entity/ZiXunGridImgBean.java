/*
 * Carries one grid row of a news list: title, source, time, comment count, article flag and the
 * full image list. Each setter returns this, which lets ArticleHep.getGridData fill it in one
 * chained expression.
 */
package com.garrario.module_news.entity;

import com.garrario.module_base.entity.ImageBean;

import java.util.List;

public class ZiXunGridImgBean {

    private String title;
    private String source;
    private String time;
    /**
     * Stores the caller's list reference as given; ArticleHep passes the source bean's own image
     * list, which has three or more entries on that path.
     */
    private List<ImageBean> imgList;
    private String id;
    private String DiscussNumber;
    /**
     * Set to true by every ArticleHep builder.
     */
    private boolean isArticle;

    public boolean getIsArticle() {
        return isArticle;
    }

    public ZiXunGridImgBean setIsArticle(boolean article) {
        isArticle = article;
        return this;
    }

    public String getDiscussNumber() {
        return DiscussNumber;
    }

    public ZiXunGridImgBean setDiscussNumber(String discussNumber) {
        DiscussNumber = discussNumber;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ZiXunGridImgBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ZiXunGridImgBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getTime() {
        return time;
    }

    public ZiXunGridImgBean setTime(String time) {
        this.time = time;
        return this;
    }

    public List<ImageBean> getImgList() {
        return imgList;
    }

    public ZiXunGridImgBean setImgList(List<ImageBean> imgList) {
        this.imgList = imgList;
        return this;
    }

    public String getId() {
        return id;
    }

    public ZiXunGridImgBean setId(String id) {
        this.id = id;
        return this;
    }
}

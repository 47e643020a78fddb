/*
 * Mutable record for a topic's detail: text content, cover fields, a share cover, an attached
 * SubjectShopBean and a list of TopicDetailProductBean. It mirrors most of HomeTopicBean's fields
 * but has no related topics and no limit or index counters, and its product list uses a different
 * element type, so the two types are not interchangeable. Every accessor reads or writes one field
 * with no checks, so unset fields stay null.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.SubjectShopBean;
import com.garrario.module_shop.entity.TopicDetailProductBean;

import java.util.List;

public class TopicDetailBean {

    private String content;
    private String coverPicPath;
    /**
     * coverType is a string stored next to both the picture path and the video path; nothing here
     * chooses between them.
     */
    private String coverType;
    private String coverVideoPath;
    private String decorate;
    private String firstPicPath;
    private String id;
    /**
     * A single attached product item, separate from the list of recommended products below.
     */
    private SubjectShopBean productItem;
    /**
     * shareCover is kept apart from coverPicPath, so a shared image can differ from the displayed
     * cover.
     */
    private String shareCover;
    private String subTitle;
    private String title;
    /**
     * The elements are TopicDetailProductBean, not the HomeTopicProductBean used by HomeTopicBean.
     */
    private List<TopicDetailProductBean> topicRecProductDtoList;

    public String getContent() {
        return content;
    }

    public String getCoverPicPath() {
        return coverPicPath;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getCoverVideoPath() {
        return coverVideoPath;
    }

    public String getDecorate() {
        return decorate;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public String getId() {
        return id;
    }

    public SubjectShopBean getProductItem() {
        return productItem;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicDetailProductBean> getTopicRecProductDtoList() {
        return topicRecProductDtoList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicPath(String coverPicPath) {
        this.coverPicPath = coverPicPath;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setCoverVideoPath(String coverVideoPath) {
        this.coverVideoPath = coverVideoPath;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductItem(SubjectShopBean productItem) {
        this.productItem = productItem;
    }

    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicRecProductDtoList(List<TopicDetailProductBean> topicRecProductDtoList) {
        this.topicRecProductDtoList = topicRecProductDtoList;
    }

    /**
     * Prints every field once, ending with shareCover; the nested product list and productItem
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "HomeTopicBean{" +
                "content='" + content + '\'' +
                ", coverPicPath='" + coverPicPath + '\'' +
                ", coverType='" + coverType + '\'' +
                ", coverVideoPath='" + coverVideoPath + '\'' +
                ", decorate='" + decorate + '\'' +
                ", firstPicPath='" + firstPicPath + '\'' +
                ", id='" + id + '\'' +
                ", productItem=" + productItem +
                ", subTitle='" + subTitle + '\'' +
                ", title='" + title + '\'' +
                ", topicRecProductDtoList=" + topicRecProductDtoList +
                ", shareCover='" + shareCover + '\'' +
                '}';
    }
}

/*
 * Mutable record for one topic on the shop home: text content, cover fields, an attached
 * SubjectShopBean, recommended products, and related topics that are themselves HomeTopicBean, so
 * the type is recursive. Besides these fields it keeps two int counters, limit and index, with
 * preset defaults that toString leaves out. Every accessor reads or writes one field with no
 * checks, so any object or list getter returns null if its setter was never called.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.HomeTopicProductBean;
import com.garrario.module_shop.entity.SubjectShopBean;

import java.util.List;

public class HomeTopicBean {

    private String content;
    private String coverPicPath;
    /**
     * coverType is a string stored next to both coverPicPath and coverVideoPath; this class never
     * chooses between them.
     */
    private String coverType;
    private String coverVideoPath;
    private String decorate;
    private String firstPicPath;
    private String id;
    /**
     * A single attached product item, separate from the list of recommended products.
     */
    private SubjectShopBean productItem;
    private String subTitle;
    private String title;
    private List<HomeTopicProductBean> topicRecProductDtoList;
    /**
     * Related topics use this same type, so chains of nested topics are possible and toString
     * recurses through them.
     */
    private List<HomeTopicBean> relatedTopicDtoList;
    private String shareCover;
    /**
     * Starts at 4, with index at 0; the setters accept any int, including negatives, so callers
     * that use these as a count and a position must check the range themselves.
     */
    private int limit = 4;
    private int index = 0;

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

    public int getIndex() {
        return index;
    }

    public int getLimit() {
        return limit;
    }

    public SubjectShopBean getProductItem() {
        return productItem;
    }

    public List<HomeTopicBean> getRelatedTopicDtoList() {
        return relatedTopicDtoList;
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

    public List<HomeTopicProductBean> getTopicRecProductDtoList() {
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

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * No guard: a zero or negative limit is stored as given.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setProductItem(SubjectShopBean productItem) {
        this.productItem = productItem;
    }

    public void setRelatedTopicDtoList(List<HomeTopicBean> relatedTopicDtoList) {
        this.relatedTopicDtoList = relatedTopicDtoList;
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

    public void setTopicRecProductDtoList(List<HomeTopicProductBean> topicRecProductDtoList) {
        this.topicRecProductDtoList = topicRecProductDtoList;
    }

    /**
     * Lists every field except limit and index, and it includes relatedTopicDtoList, so printing a
     * topic also prints each related topic in full.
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
                ", relatedTopicDtoList=" + relatedTopicDtoList +
                ", shareCover='" + shareCover + '\'' +
                '}';
    }
}

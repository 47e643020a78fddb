/*
 * Describes one topic: title, subtitle, cover, content and decoration strings, a gray display
 * flag, recommended HomeProductBean items, related topics, and one SubjectShopBean item. Related
 * topics are themselves TopicBean objects, so topics nest as deep as the data goes. Only
 * isHasCommodity and setGray do more than store or return a field.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.HomeProductBean;
import com.garrario.module_shop.entity.SubjectShopBean;

import java.util.List;

public class TopicBean {
    private String id;
    private String title;
    private String subTitle;
    private String cover;
    private String content;
    private boolean isGray;
    private List<HomeProductBean> topicRecProductDtoList;
    private List<TopicBean> relatedTopicDtoList;
    private String decorate;
    private SubjectShopBean productItem;


    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }
    public String getDecorate() {
        return decorate;
    }

    public String getId() {
        return id;
    }

    public SubjectShopBean getProductItem() {
        return productItem;
    }

    public List<TopicBean> getRelatedTopicDtoList() {
        return relatedTopicDtoList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeProductBean> getTopicRecProductDtoList() {
        return topicRecProductDtoList;
    }

    public boolean isGray() {
        return isGray;
    }

    /**
     * True only when the recommended product list is non-null and holds at least one item; null
     * and an empty list both give false.
     */
    public boolean isHasCommodity(){
        return topicRecProductDtoList != null && topicRecProductDtoList.size() > 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    /**
     * Returns this, so a caller can set the flag and keep using the same topic in one expression;
     * the other setters return void.
     */
    public TopicBean setGray(boolean gray) {
        isGray = gray;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductItem(SubjectShopBean productItem) {
        this.productItem = productItem;
    }

    public void setRelatedTopicDtoList(List<TopicBean> relatedTopicDtoList) {
        this.relatedTopicDtoList = relatedTopicDtoList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicRecProductDtoList(List<HomeProductBean> topicRecProductDtoList) {
        this.topicRecProductDtoList = topicRecProductDtoList;
    }

    @Override
    public String toString() {
        // Leaves out decorate and productItem, and prints each related topic through its own
        // toString, so deep nesting gives long output.
        return "TopicBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", cover='" + cover + '\'' +
                ", content='" + content + '\'' +
                ", isGray=" + isGray +
                ", topicRecProductDtoList=" + topicRecProductDtoList +
                ", relatedTopicDtoList=" + relatedTopicDtoList +
                '}';
    }
}

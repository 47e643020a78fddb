package com.garrario.module_me.entity;

import java.util.List;

/**
 * One class serves two shapes, per the note below. A report sets otherUserId to the reported user;
 * plain feedback leaves it null.
 */
public class SuggestParam {

    /** 对应关系：
     userId ---> 当前用户ID
     otherUserId ---> 被举报方的ID
     content 备注信息
     attachPictures 图片列表
     telephone 电话号码
     typeId 对应的反馈类型ID 存字典信息的id
     ---------------------------
     userId ---> 当前用户ID
     content 反馈内容
     attachPictures 图片列表
     telephone 电话号码
     typeId 对应的反馈类型ID 存字典信息的id
     */

    /**
     * 当前用户ID  suggestData
     */
    private String userId;
    /**
     * 举报情况下 为 被举报方的ID
     */
    private String otherUserId;
    /**
     * 备注信息
     */
    private String content;
    /**
     * attachPictures is a single String, while pictures is a List. This class does not convert
     * between them.
     */
    private String attachPictures;
    private String telephone;
    /**
     * 反馈对应的类型
     */
    private String typeId;

    /**
     * 需要上传的图片
     */
    private List<String> pictures;

    public String getContent() {
        return content;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    /**
     * Returns the list as stored, or null if never set.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setAttachPictures(String attachPictures) {
        this.attachPictures = attachPictures;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * A notice's detail data: a title, content, creation time and a list of image strings. Each
 * accessor maps straight to one field.
 */
package com.garrario.module_publish.entity;

import java.util.List;

public class NoticeDetailBean {

    private String createTime;
    private String noticeContent;
    private String noticeTitle;
    private List<String> noticeImage;

    /**
     * Reads createTime; setAddTime writes it.
     */
    public String getAddTime() {
        return createTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getNoticeImage() {
        return noticeImage;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setAddTime(String addTime) {
        this.createTime = addTime;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeImage(List<String> noticeImage) {
        this.noticeImage = noticeImage;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}

/*
 * A notice list entry holding a title, content, id and creation time. The accessors for time and
 * id use names that differ from their fields.
 */
package com.garrario.module_publish.entity;

public class NoticeBean {

    private String createTime;
    private String noticeContent;
    private String id;
    private String noticeTitle;

    /**
     * Reads createTime; setAddTime writes the same field.
     */
    public String getAddTime() {
        return createTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    /**
     * Reads id; setNoticeId writes the same field.
     */
    public String getNoticeId() {
        return id;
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

    public void setNoticeId(String noticeId) {
        this.id = noticeId;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}

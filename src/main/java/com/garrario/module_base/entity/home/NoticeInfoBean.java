/*
 * Models a notice block: an id, title, icon, a url and a child url, plus a list of ListBean notice
 * entries. Each ListBean carries a notice title and body, ids for root, org and user, a top flag
 * as an int, a chat flag as a string, words, link type and text, and a url with its type. All
 * accessors store and return values as given, with no defaults or checks, so unset strings stay
 * null and isTop reads 0.
 */
package com.garrario.module_base.entity.home;

import java.util.List;

public class NoticeInfoBean {

    private String id;
    private String title;
    private String icon;
    private String url;
    private String childUrl;
    /**
     * Notice entries; null until setList is called, and getList returns this stored reference
     * rather than a copy.
     */
    private List<ListBean> list;

    public String getChildUrl() {
        return childUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setChildUrl(String childUrl) {
        this.childUrl = childUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One notice entry; every field maps one to one to a same-named accessor pair, except the
     * body, which is exposed under a different name.
     */
    public static class ListBean {

        private String id;
        private String noticeTitle;
        private String noticeContent;
        private String rootId;
        private String orgId;
        private String type;
        /**
         * isTop is an int while isChat is a String, so callers compare them in different ways;
         * this class gives no meaning to either value.
         */
        private int isTop;
        private String userId;
        private String isChat;
        private String words;
        /**
         * linkType and urlType are strings here, unlike the int linkType in TopBannerBean.
         */
        private String linkType;
        private String linkText;
        private String url;
        private String urlType;

        /**
         * Exposes the noticeContent field as content, so bean-style property mapping sees a
         * content property while the field itself keeps the noticeContent name.
         */
        public String getContent() {
            return noticeContent;
        }

        public String getId() {
            return id;
        }

        public String getIsChat() {
            return isChat;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getLinkText() {
            return linkText;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getRootId() {
            return rootId;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlType() {
            return urlType;
        }

        public String getUserId() {
            return userId;
        }

        public String getWords() {
            return words;
        }

        /**
         * Pairs with getContent; both read and write the noticeContent field.
         */
        public void setContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChat(String isChat) {
            this.isChat = isChat;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setRootId(String rootId) {
            this.rootId = rootId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}

/*
 * Groups one BaseStyleBean per page section: header, brand show, kingkong, notice, footer,
 * activity, news and novelty. Each is a plain private field with a getter and setter and is null
 * until set, so callers must check a section before reading its style; adding a section means
 * adding a field with its own getter and setter here.
 */
package com.garrario.module_base.entity;

public class OrgHeadFootStyleBean {

    private BaseStyleBean header;
    private BaseStyleBean brandShow;
    private BaseStyleBean kingkong;
    private BaseStyleBean notice;
    private BaseStyleBean footer;
    private BaseStyleBean activity;
    private BaseStyleBean news;
    private BaseStyleBean novelty;

    public BaseStyleBean getActivity() {
        return activity;
    }

    public BaseStyleBean getBrandShow() {
        return brandShow;
    }

    public BaseStyleBean getFooter() {
        return footer;
    }

    public BaseStyleBean getHeader() {
        return header;
    }

    public BaseStyleBean getKingkong() {
        return kingkong;
    }

    public BaseStyleBean getNews() {
        return news;
    }

    public BaseStyleBean getNotice() {
        return notice;
    }

    public BaseStyleBean getNovelty() {
        return novelty;
    }

    public void setActivity(BaseStyleBean activity) {
        this.activity = activity;
    }

    public void setBrandShow(BaseStyleBean brandShow) {
        this.brandShow = brandShow;
    }

    public void setFooter(BaseStyleBean footer) {
        this.footer = footer;
    }

    public void setHeader(BaseStyleBean header) {
        this.header = header;
    }

    public void setKingkong(BaseStyleBean kingkong) {
        this.kingkong = kingkong;
    }

    public void setNews(BaseStyleBean news) {
        this.news = news;
    }

    public void setNotice(BaseStyleBean notice) {
        this.notice = notice;
    }

    public void setNovelty(BaseStyleBean novelty) {
        this.novelty = novelty;
    }
}

/*
 * Holds one share URL, read and written by getUrl and setUrl.
 */
package cn.brimetec.chat.kit.moment.bean;

public class PageBean {
    private String shareUrl;

    public String getUrl() {
        return shareUrl;
    }

    public void setUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

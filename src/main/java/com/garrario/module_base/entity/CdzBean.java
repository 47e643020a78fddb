/*
 * Holds one item's collect, comment and like states and counts, its id, its share title,
 * description, picture and URL, and a list position. Every state and counter is kept as a String,
 * even where the sample shows a boolean or a number. The setters return this so calls can be
 * chained, as in new CdzBean().setId(id).setZan(zan). Every getter returns its stored field
 * unchanged except getShareTitle.
 */
package com.garrario.module_base.entity;

import android.text.Html;
import android.text.TextUtils;

public class CdzBean {


    /**
     * collection : true
     * collectionNumber : 0
     * discuss : true
     * discussNumber : 0
     * id : 1125161044173172738
     * shareDescription : 点赞一下把！
     * sharePic : string
     * shareTitle : 记得给我们点个赞哦！
     * shareUrl : string
     * zan : true
     * zanNumber : 0
     */





    private String collection;
    private String collectionNumber;
    private String discuss;
    private String discussNumber;
    private String id;
    private String shareDescription;
    private String sharePic;
    private String shareTitle;
    private String shareUrl;
    private String zan;
    private String zanNumber;
    /**
     * Has no key in the sample data. Its setter returns void rather than this, so it cannot be
     * part of a setter chain.
     */
    private int position;



    public String getCollection() {
        return collection;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public String getDiscuss() {
        return discuss;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public String getId() {
        return id;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        // Null or empty titles are returned unchanged. Otherwise each call decodes the stored
        // title from HTML and returns the result, leaving the stored title as it is.
        if (!TextUtils.isEmpty(shareTitle)) {
            // toString keeps only the text and drops markup, so callers get plain text. For
            // example, a stored "&amp;" comes back as "&".
            return Html.fromHtml(shareTitle).toString();
        }
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getZan() {
        return zan;
    }

    public String getZanNumber() {
        return zanNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }

    /**
     * Overwrites the field with no checks and returns this so the next setter can be called on the
     * result.
     */
    public CdzBean setCollection(String collection) {
        this.collection = collection;
        return this;
    }

    public CdzBean setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
        return this;
    }

    public CdzBean setDiscuss(String discuss) {
        this.discuss = discuss;
        return this;
    }

    public CdzBean setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
        return this;
    }

    public CdzBean setId(String id) {
        this.id = id;
        return this;
    }

    public CdzBean setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
        return this;
    }

    public CdzBean setSharePic(String sharePic) {
        this.sharePic = sharePic;
        return this;
    }

    public CdzBean setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public CdzBean setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public CdzBean setZan(String zan) {
        this.zan = zan;
        return this;
    }

    public CdzBean setZanNumber(String zanNumber) {
        this.zanNumber = zanNumber;
        return this;
    }
}

/*
 * Collects a report against an organization or a brand: the target ids, the reporter, the chosen
 * reason, a free-text addition, pictures and the sending platform. A fresh object already carries
 * os 2 and an empty supplyingContent.
 */
package com.garrario.module_me.entity;

public class ReportParam {

    /**
     * This constant is a String while os is an int, so using it for os needs a conversion.
     */
    public static final String CHANNEL_ANDROID = "2";
    /**
     * org 组织
     * brand 品牌
     * refId orgID/brandID
     * userID
     * userId
     * tipoffPictures
     * tipoffTypeContent
     * os   2
     */

    private String orgId;
    private String brandId;
    /**
     * refId orgID/brandID
     */
    private String refId;
    private String userId;
    private String title;
    /**
     * 举报者的ID
     */
    private String tipoffUserId;
    /**
     * Pictures are one String, not a list, so several images must already be joined into it by the
     * caller.
     */
    private String tipoffPictures;
    /**
     * 举报原因
     */
    private String tipoffTypeContent;
    /**
     * 人为填写的 举报原因
     */
    private String supplyingContent ="";

    /**
     * Defaults to 2, the same digit as CHANNEL_ANDROID; setOs overwrites it with any int.
     */
    private int os = 2;
    private String tipoffChannelFrom ;
    public String getBrandId() {
        return brandId;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getOs() {
        return os;
    }

    public String getRefId() {
        return refId;
    }

    /**
     * Returns "" rather than null when never set, unless setSupplyingContent was called with null.
     */
    public String getSupplyingContent() {
        return supplyingContent;
    }

    /**
     * tipoffChannelFrom has no default and stays null until set.
     */
    public String getTipoffChannelFrom() {
        return tipoffChannelFrom;
    }

    public String getTipoffPictures() {
        return tipoffPictures;
    }

    public String getTipoffTypeContent() {
        return tipoffTypeContent;
    }

    public String getTipoffUserId() {
        return tipoffUserId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSupplyingContent(String supplyingContent) {
        this.supplyingContent = supplyingContent;
    }

    public void setTipoffChannelFrom(String tipoffChannelFrom) {
        this.tipoffChannelFrom = tipoffChannelFrom;
    }

    public void setTipoffPictures(String tipoffPictures) {
        this.tipoffPictures = tipoffPictures;
    }

    public void setTipoffTypeContent(String tipoffTypeContent) {
        this.tipoffTypeContent = tipoffTypeContent;
    }

    public void setTipoffUserId(String tipoffUserId) {
        this.tipoffUserId = tipoffUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

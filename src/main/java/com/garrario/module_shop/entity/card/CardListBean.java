/*
 * Holds one entry of a card list: nickname, card background, brand logo, name, id and state, store
 * id and state, level name, org id, card number, shop domain, a privateDomainJson text and
 * discount. Most values are kept as strings, and the class only stores and returns them, with no
 * parsing or checks.
 */
package com.garrario.module_shop.entity.card;

public class CardListBean {

    /**
     * brandName : 新品牌新品牌新品牌
     * storeId : 26
     * brandState : 1
     * levelName : 1
     * discount : 4.00
     * storeState : 1
     */

    private String userNickname;
    private String cardBackgroud;
    private String brandLogo;
    private String brandName;
    /**
     * A String here but a long in CardDetailsBean, so values passed between the two must be parsed
     * or formatted.
     */
    private String storeId;
    /**
     * brandState, like storeState below, is an int that reads 0 until set.
     */
    private int brandState;
    private String levelName;
    private String orgId;
    private String cardNo;
    private String shopDomain;
    /**
     * Held as an unparsed String, and nothing in this class reads or checks its contents.
     */
    private String privateDomainJson;
    /**
     * Kept as text rather than a number, unlike the float discount in CardDetailsBean, so callers
     * must parse it before any calculation.
     */
    private String discount;
    private int storeState;
    private String brandId;

    public String   getUserNickname() {
        return userNickname;
    }

    public String getCardBackgroud() {
        return cardBackgroud;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getBrandState() {
        return brandState;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getPrivateDomainJson() {
        return privateDomainJson;
    }

    public String getDiscount() {
        return discount;
    }

    public int getStoreState() {
        return storeState;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setCardBackgroud(String cardBackgroud) {
        this.cardBackgroud = cardBackgroud;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setBrandState(int brandState) {
        this.brandState = brandState;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setShopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
    }

    public void setPrivateDomainJson(String privateDomainJson) {
        this.privateDomainJson = privateDomainJson;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}

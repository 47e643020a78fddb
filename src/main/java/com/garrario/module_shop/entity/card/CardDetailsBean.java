/*
 * Holds the details of one card: nickname, background and logo strings, brand name, store and user
 * ids, level name, card number, discount, store state and an attached NewConsultantInfo. Each
 * getter returns its field unchanged and each setter overwrites it, with no validation, so the
 * field types are the only rules.
 */
package com.garrario.module_shop.entity.card;

import com.garrario.module_base.entity.chat.NewConsultantInfo;

public class CardDetailsBean {

    /**
     * userNickName : null
     * brandName : 新品牌新品牌新品牌
     * storeId : 26
     * levelName : 花季少女17-30岁
     * discount : 7.0
     * storeState : 1
     */

    private String userNickName;
    private String cardBackgroud;
    private String brandLogo;
    private String brandName;
    /**
     * A long here, while CardListBean keeps storeId as a String, so moving a value between the two
     * means parsing or formatting it.
     */
    private long storeId;
    private String userId;
    private String levelName;
    private String cardNo;
    /**
     * Stored as a float that reads 0 until set, whereas CardListBean holds the same-named value as
     * a String.
     */
    private float discount;
    /**
     * An int that reads 0 when never set.
     */
    private int storeState;
    /**
     * Read and written only through getExclusiveAdviser and setExclusiveAdviser, and null until
     * set.
     */
    private NewConsultantInfo exclusiveAdviser;

    public String getUserNickName() {
        return userNickName;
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

    public long getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public float getDiscount() {
        return discount;
    }

    public int getStoreState() {
        return storeState;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public NewConsultantInfo getExclusiveAdviser() {
        return exclusiveAdviser;
    }

    public void setExclusiveAdviser(NewConsultantInfo exclusiveAdviser) {
        this.exclusiveAdviser = exclusiveAdviser;
    }
}

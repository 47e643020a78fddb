/*
 * Plain data holder for one consult record and its attached images. PmsProductConsult.convert
 * reads these getters to build an EvaluationListBean, renaming several fields on the way.
 */
package com.garrario.module_shop.entity.detail;

import java.util.List;

public class ProductConsultInfoList {

    private String attr;
    /**
     * Not read by convert, so it is not carried into EvaluationListBean.
     */
    private int consultId;
    private String content;
    /**
     * Kept as text; convert parses it with DateFormats.parseMillis and also copies it unchanged
     * into consultAddtime.
     */
    private String createtime;
    /**
     * Stored as an int; convert turns it into the String goodsId, for example 42 becomes "42".
     */
    private int productId;
    private String productName;
    private int score;
    private int skuId;
    /**
     * Becomes EvaluationListBean.pic in convert.
     */
    private String userHeadImage;
    /**
     * Becomes memberId in convert, while userName becomes memberName.
     */
    private int userId;
    private String userName;

    /**
     * convert iterates this list without a null check and keeps only each item's url.
     */
    private List<ProductConsultImgList> productConsultImgList;

    public String getAttr() {
        return attr;
    }

    public int getConsultId() {
        return consultId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<ProductConsultImgList> getProductConsultImgList() {
        return productConsultImgList;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getScore() {
        return score;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setProductConsultImgList(List<ProductConsultImgList> productConsultImgList) {
        this.productConsultImgList = productConsultImgList;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

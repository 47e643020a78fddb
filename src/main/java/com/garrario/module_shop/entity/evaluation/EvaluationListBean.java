/*
 * Flat data holder shared by evaluation and consult listings; it has no logic beyond its
 * accessors. In the shown code, PmsProductConsult.convert fills goodsId, goodsName,
 * consultContent, consultReplyTime, consultAddtime, images, score, skuId, memberId, memberName,
 * attr and pic. Fields it does not set, such as id, orderId, price, praise, status and type, keep
 * their Java defaults (null, 0 or 0.0) unless set through their setters.
 */
package com.garrario.module_shop.entity.evaluation;

import java.util.List;

public class EvaluationListBean {

    private String attr;
    private String commentNumber;
    private int commentStatus;
    /**
     * Creation time as the raw text from the consult record; consultReplyTime holds the same
     * moment parsed into a number.
     */
    private String consultAddtime;
    private String consultContent;
    private String consultReply;
    /**
     * Epoch milliseconds parsed from the consult's createtime by convert; it is 0 when that parse
     * threw.
     */
    private long consultReplyTime;
    private String email;
    /**
     * Held as a String even though the consult record's productId is an int, so numeric ids reach
     * this field as their decimal text.
     */
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private int id;
    private String isPraise;
    /**
     * An int with no boolean accessor; callers compare the number themselves.
     */
    private int isanonymous;
    private int memberId;
    private String memberName;
    private int orderId;
    /**
     * convert fills this with the consulting user's head image rather than a product picture;
     * goodsImg is the separate product image field.
     */
    private String pic;
    private int praise;
    /**
     * Stored as a double, so prices compared or summed here follow floating-point rounding.
     */
    private double price;
    /**
     * For consults, this is copied unchanged from the record's int score.
     */
    private int score;
    private String shareImg;
    private int skuId;
    private String stars;
    private int status;
    private String treasurer;
    private int type;
    /**
     * Image URLs in source order; convert always sets a list, which is empty when the record had
     * no images.
     */
    private List<String> images;

    public String getAttr() {
        return attr;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getConsultAddtime() {
        return consultAddtime;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public String getConsultReply() {
        return consultReply;
    }

    public long getConsultReplyTime() {
        return consultReplyTime;
    }

    public String getEmail() {
        return email;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public int  getIsanonymous() {
        return isanonymous;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPic() {
        return pic;
    }

    public int getPraise() {
        return praise;
    }

    public double getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    /**
     * Declared to return Object although the field and setter use String, so callers must cast to
     * use the value as text.
     */
    public Object getShareImg() {
        return shareImg;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getStars() {
        return stars;
    }

    public int getStatus() {
        return status;
    }

    public String getTreasurer() {
        return treasurer;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the String field isPraise despite the boolean-style name, so callers compare the
     * text rather than test a flag.
     */
    public String isIsPraise() {
        return isPraise;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setConsultAddtime(String consultAddtime) {
        this.consultAddtime = consultAddtime;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public void setConsultReply(String consultReply) {
        this.consultReply = consultReply;
    }

    public void setConsultReplyTime(long consultReplyTime) {
        this.consultReplyTime = consultReplyTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsanonymous(int isanonymous) {
        this.isanonymous = isanonymous;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTreasurer(String treasurer) {
        this.treasurer = treasurer;
    }

    public void setType(int type) {
        this.type = type;
    }

}

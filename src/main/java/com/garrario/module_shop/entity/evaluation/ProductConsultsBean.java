/*
 * Carries one product consultation or review record: ids for the goods, SKU, store, member and
 * order, rating numbers, reply text and times, and image strings. Each value is read and written
 * by a plain accessor with no checks. Primitive fields default to 0 and String fields to null
 * until a setter runs, so callers cannot tell a missing value from a real zero.
 */
package com.garrario.module_shop.entity.evaluation;

public class ProductConsultsBean {

    private int goodsId;
    private String email;
    /**
     * Both time fields are raw longs. This class applies no unit or conversion, and an unset value
     * reads as 0.
     */
    private long consultAddtime;
    private String attr;
    private int id;
    private int type;
    private int praise;
    private int stars;
    private int memberId;
    private String shareImg;
    private int skuId;
    private int score;
    private int storeId;
    /**
     * Anonymity is held as an int rather than a boolean, and isIsanonymous returns that int
     * unchanged, so callers decide which values mean anonymous.
     */
    private int isanonymous;
    private long consultReplyTime;
    private String memberName;
    private String goodsName;
    private String pic;
    private String consultReply;

    /**
     * Reads the status field declared further down. Java lets members refer to fields declared
     * anywhere in the class, so this position changes nothing.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    /**
     * These fields, and commentStatus below, sit among the accessors but behave like the ones
     * above: they hold null or 0 until set.
     */
    private String images;
    private String consultContent;
    private int orderId;
    private int status;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getConsultReply() {
        return consultReply;
    }

    public void setConsultReply(String consultReply) {
        this.consultReply = consultReply;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    private int commentStatus;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Declared to return Object although it returns the String field, so callers that need String
     * methods must cast the result.
     */
    public Object getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getConsultAddtime() {
        return consultAddtime;
    }

    public void setConsultAddtime(long consultAddtime) {
        this.consultAddtime = consultAddtime;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Like getEmail, this returns the String shareImg typed as Object, while the setter takes a
     * String.
     */
    public Object getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int isIsanonymous() {
        return isanonymous;
    }

    public void setIsanonymous(int isanonymous) {
        this.isanonymous = isanonymous;
    }

    public long getConsultReplyTime() {
        return consultReplyTime;
    }

    public void setConsultReplyTime(long consultReplyTime) {
        this.consultReplyTime = consultReplyTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

}

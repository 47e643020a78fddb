/*
 * Carries one order line as flat fields: ids for the order, item, product, SKU and sale, display
 * data such as title and image, amounts, and several integer state codes. Every member is a plain
 * accessor, so nothing is validated, derived or kept consistent between fields. A getter returns
 * the last value set, or the Java default (null, 0 or 0.0) if it was never set.
 */
package com.garrario.module_base.entity;

public class ShopInfosBean {

    private int aftersalesStatus;//售后状态
    /**
     * Neither discount field is computed from price or from the other; each holds whatever was
     * set, so a caller that needs them to agree must keep them in step.
     */
    private double discountAfterAmount;
    private double discountAmount;
    private int goodsState;
    private String image;
    private String orderId;
    private String orderItemId;
    private String orderNo;
    /**
     * Amounts are doubles, so summing lines can carry binary rounding, e.g. 0.1 + 0.2 yields
     * 0.30000000000000004; round before display.
     */
    private double price;
    private String productId;
    /**
     * The quantity is a String, not a number, so arithmetic needs parsing first, and an unset
     * value is null rather than 0.
     */
    private String productQuantity;
    private String productSkuId;
    private String saleId;
    /**
     * Both status codes are raw ints with no values defined in this class; unset they read as 0.
     */
    private int saleStatus;
    private String skuAttr;
    /**
     * sp1 to sp4 are four independent strings next to skuAttr; nothing here joins them or checks
     * them against it.
     */
    private String sp1;
    private String sp2;
    private String sp3;
    private String sp4;
    private String title;

    public int getAftersalesStatus() {
        return aftersalesStatus;
    }

    public double getDiscountAfterAmount() {
        return discountAfterAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public String getImage() {
        return image;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getSaleId() {
        return saleId;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public String getSp1() {
        return sp1;
    }

    public String getSp2() {
        return sp2;
    }

    public String getSp3() {
        return sp3;
    }

    public String getSp4() {
        return sp4;
    }

    public String getTitle() {
        return title;
    }

    public void setAftersalesStatus(int aftersalesStatus) {
        this.aftersalesStatus = aftersalesStatus;
    }

    public void setDiscountAfterAmount(double discountAfterAmount) {
        this.discountAfterAmount = discountAfterAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    public void setSp1(String sp1) {
        this.sp1 = sp1;
    }

    public void setSp2(String sp2) {
        this.sp2 = sp2;
    }

    public void setSp3(String sp3) {
        this.sp3 = sp3;
    }

    public void setSp4(String sp4) {
        this.sp4 = sp4;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

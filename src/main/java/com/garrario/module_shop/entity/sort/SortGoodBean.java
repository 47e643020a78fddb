/*
 * Holds one product listed under a category: id, current and original price, stock, pictures,
 * video path, verify status, names and update time, each exposed through a plain getter and setter
 * pair that stores and returns the value unchanged.
 */
package com.garrario.module_shop.entity.sort;

/**
 * @decs:分类下对应商品
 */
public class SortGoodBean {

    /**
     * Product id as a long; zero until set.
     */
    private long id;
    /**
     * Both prices are doubles passed through as given; no rounding, formatting or comparison with
     * originalPrice happens here.
     */
    private double price;
    private double originalPrice;
    /**
     * Picture and video locations are plain strings, stored without any checking.
     */
    private String firstPicPath;
    private String sp;
    private String verifyStatus;
    private String categoryName;
    private String productName;
    private String productSn;
    /**
     * Stock count as a long; no lower bound is enforced, so any value set is returned as is.
     */
    private long stock;
    private String pic;
    private String videoPath;
    /**
     * Update time is kept as a string and is not parsed into a date.
     */
    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

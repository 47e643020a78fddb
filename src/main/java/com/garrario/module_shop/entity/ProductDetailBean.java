/*
 * Product detail record with private fields and getters and setters, plus a few derived checks.
 * isOffLine compares publishStatus with the ProductConstant codes, getFavorite turns the integer
 * favourite flag into a boolean, and isCoverVideo depends on whether a video path is present. The
 * show-picture accessors read and write albumPics. selectedStrock and selectNumber are public,
 * hold the SKU dialog's selection, and are not set by any setter here.
 */
package com.garrario.module_shop.entity;

import android.text.TextUtils;

import com.garrario.module_shop.entity.detail.ProductAttributeValueList;
import com.garrario.module_shop.entity.detail.SkuStockBean;

import java.util.List;

/**
 * @Description: 商品详情
 */
public class ProductDetailBean {
    private String albumPics;
    private String brandLogo;
    private String brandName;
    private String categoryName;
    private String detailHtml;
    private String detailMobileHtml;
    /**
     * Stored as an integer; getFavorite treats only the value 1 as favourited.
     */
    private int isFavorite;
    private String firstPicPath;
    private String pic;
    private String price;

    private List<ProductAttributeValueList> productAttributeCategoryList;
    private String productCategoryId;
    private String productId;
    private String productName;
    private String productPlain;
    private String productSn;
    private String remarks;
    private String sharePic;
    /**
     * Kept as a String, unlike the integer stock in ProductAttrBean.
     */
    private String stock;
    private String storeName;


    /**
     * Compared against the ProductConstant codes; the default of 0 matches GOODS_STATE_NORMAL.
     */
    private int publishStatus;

    private String videoPath;

    private List<SkuStockBean> skuStockList;

    /**
     * The SKU chosen in the SKU dialog (null until one matches the checked attributes) and the
     * quantity chosen there.
     */
    public SkuStockBean selectedStrock;
    /**
     * Starts at 1, so a fresh bean already selects a quantity of one.
     */
    public int selectNumber = 1;

    /**
     * Shares its field with getAlbumPics, so both return the same string.
     */
    public String getShowPic() {
        return albumPics;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public boolean getFavorite() {
        // Any value other than 1, such as 0 or 2, gives false.
        return isFavorite == 1;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public List<ProductAttributeValueList> getProductAttributeCategoryList() {
        return productAttributeCategoryList;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPlain() {
        return productPlain;
    }

    public String getProductSn() {
        return productSn;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getStock() {
        return stock;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    /**
     * 判断商品状态是否为下架
     */
    public boolean isOffLine() {
        // Only the offline code gives true; a short-supply status of 2 gives false, as does the
        // normal status of 0.
        return publishStatus == ProductConstant.GOODS_STATE_OFFLINE;
    }

    /**
     * Returns the skuStockList field despite the singular name.
     */
    public List<SkuStockBean> getSkuStockBean() {
        return skuStockList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * 封面是否是视频*/
    public boolean isCoverVideo() {
        // True for any non-empty path; both null and "" give false.
        return !TextUtils.isEmpty(videoPath);
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Takes an int and writes the same field as setIsFavorite.
     */
    public void setFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductAttributeCategoryList(List<ProductAttributeValueList> productAttributeCategoryList) {
        this.productAttributeCategoryList = productAttributeCategoryList;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPlain(String productPlain) {
        this.productPlain = productPlain;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    /**
     * Writes albumPics, so it replaces whatever setAlbumPics stored.
     */
    public void setShowPic(String showPic) {
        this.albumPics = showPic;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }


    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

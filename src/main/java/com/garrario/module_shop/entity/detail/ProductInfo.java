/*
 * Holds a product's detail-page data: name, prices, sales figure, pictures, banner list, share QR
 * code URL, separate mobile and PC HTML bodies, and the owning store. Every field is a private
 * String or list with a plain getter and setter. All values arrive and leave as text, with no
 * parsing.
 */
package com.garrario.module_shop.entity.detail;

import java.util.List;

public class ProductInfo {

    private String detailMobileHtml;
    private String detailPcHtml;
    private String name;
    /**
     * originalPrice, price and sale are Strings, and nothing here checks that they hold numbers.
     * Comparing price with originalPrice means parsing both first and handling bad text.
     */
    private String originalPrice;
    private String pic;
    private String price;
    private String sale;
    private String shareQrCodeUrl;
    /**
     * productId and storeId are Strings here, unlike the int ids in GoodsParams, so joining the
     * two needs a conversion.
     */
    private String productId;
    private String storeId;
    private String storeName;


    /**
     * Null until setPmsProductBanners is called. The getter hands back this same list, not a copy,
     * so edits through it change this object.
     */
    private List<PmsProductBanners> pmsProductBanners;

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public String getDetailPcHtml() {
        return detailPcHtml;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public List<PmsProductBanners> getPmsProductBanners() {
        return pmsProductBanners;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSale() {
        return sale;
    }

    public String getShareQrCodeUrl() {
        return shareQrCodeUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
    }

    public void setDetailPcHtml(String detailPcHtml) {
        this.detailPcHtml = detailPcHtml;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPmsProductBanners(List<PmsProductBanners> pmsProductBanners) {
        this.pmsProductBanners = pmsProductBanners;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setShareQrCodeUrl(String shareQrCodeUrl) {
        this.shareQrCodeUrl = shareQrCodeUrl;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}

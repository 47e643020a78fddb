/*
 * Holds one product record returned by a search, as a plain getter/setter bean with no logic. It
 * carries identifiers for the record, product, store, brand, company and category, along with
 * display text, prices, stock and sales counts, int status codes and text timestamps. Every
 * numeric field is primitive, so any value that was never set reads back as 0 or 0.0 rather than
 * null.
 */
package com.garrario.module_shop.entity.search;

public class GoodSearchBean {
    private long brandId;
    private String brandName;
    private long companyId;
    /**
     * createTime and the other time fields are Strings kept exactly as set; nothing here parses
     * them or orders them as dates.
     */
    private String createTime;
    /**
     * deleteStatus and the other int status fields hold codes whose values are not defined in this
     * class; an unset one reads as 0.
     */
    private int deleteStatus;
    private String description;
    /**
     * hit is a String, not a count, and is stored unparsed.
     */
    private String hit;
    /**
     * id and productId are set separately, and nothing here ties one to the other.
     */
    private long id;
    private String keywords;
    private int lowStock;
    private int newStatus;
    /**
     * originalPrice and price are doubles, so money values carry binary floating-point rounding:
     * for example, 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double originalPrice;
    private String pic;
    /**
     * previewStatus is a String, unlike the int status fields, so it cannot be compared with them
     * numerically without parsing.
     */
    private String previewStatus;
    private double price;
    private long productCategoryId;
    private String productCategoryName;
    private long productId;
    private String productName;
    private int publishStatus;
    private String publishTime;
    private int recommendStatus;
    /**
     * sale is a plain int count, and no lower bound is checked.
     */
    private int sale;
    /**
     * sort is text rather than a number, so ordering by it compares characters: "10" sorts before
     * "9".
     */
    private String sort;
    /**
     * stock and lowStock are separate ints; nothing here compares them or flags low stock.
     */
    private int stock;
    /**
     * storeId is a long here, while OrderSettlement holds its storeId as a String, so moving a
     * value from one to the other needs a conversion.
     */
    private long storeId;
    private String subTitle;
    private String updateTime;
    private int verifyStatus;
    private String verifyTime;

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getHit() {
        return hit;
    }

    public long getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLowStock() {
        return lowStock;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getPreviewStatus() {
        return previewStatus;
    }

    public double getPrice() {
        return price;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public int getSale() {
        return sale;
    }

    public String getSort() {
        return sort;
    }

    public int getStock() {
        return stock;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLowStock(int lowStock) {
        this.lowStock = lowStock;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreviewStatus(String previewStatus) {
        this.previewStatus = previewStatus;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }
}

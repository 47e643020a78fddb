package com.garrario.module_shop.entity;

/**
 * A product card on the shop home, subject and detail pages. price is display text.
 * isFromCategory is set locally for products mapped from a category's goods list.
 */
public class HomeProductBean {
    private String productId;
    private String productName;
    private String name;
    private String price;
    private String pic;
    private String categoryName;
    private long productCategoryId;
    public boolean isFromCategory;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }
}

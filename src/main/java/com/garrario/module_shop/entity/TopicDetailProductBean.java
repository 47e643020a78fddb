package com.garrario.module_shop.entity;

/**
 * A product recommended under a topic's details. productId "-1" (or empty) marks a placeholder;
 * price is display text; stock below 1 shows "sold out".
 */
public class TopicDetailProductBean {
    private String productId;
    private String productName;
    private String price;
    private String pic;
    private int stock;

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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}

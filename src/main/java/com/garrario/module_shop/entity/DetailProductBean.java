package com.garrario.module_shop.entity;

/**
 * A related product shown under a product's details. productId "-1" (or empty) marks a
 * placeholder that opens nothing. price is display text; stock below 1 shows "sold out".
 */
public class DetailProductBean {
    private String productId;
    private String productName;
    private String price;
    private String pic;
    private long stock;

    public String getProductId() {
        return productId;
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

    public long getStock() {
        return stock;
    }
}

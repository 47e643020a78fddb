package com.garrario.module_shop.entity;

/**
 * The product featured by a topic. productId "-1" (or empty) marks a placeholder; price is
 * display text; stock below 1 shows "sold out".
 */
public class SubjectShopBean {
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

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public long getStock() {
        return stock;
    }
}

package com.garrario.module_shop.entity;

/**
 * A product of a topic on the shop home. productId "-1" (or empty) marks a placeholder; price is
 * display text; stock below 1 shows "sold out".
 */
public class HomeTopicProductBean {
    private String productId;
    private String productName;
    private String price;
    private String pic;
    private int stock;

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

    public int getStock() {
        return stock;
    }
}

package com.garrario.module_shop.entity.home;

/**
 * A product in a category's banner. productId "-1" (or empty) marks a placeholder; price is a
 * number as text; stock below 1 shows "sold out".
 */
public class CategoryProductBean {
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

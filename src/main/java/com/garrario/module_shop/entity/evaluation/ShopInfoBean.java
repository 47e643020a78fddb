/*
 * Data holder for one order line item, carrying order and product identifiers, display fields,
 * price and quantity, plus an evaluation flag. It has no logic beyond its accessors.
 */
package com.garrario.module_shop.entity.evaluation;

public class ShopInfoBean {

    /**
     * Starts at 2 rather than 0, so an instance that never had setIsEvaluate called reports 2.
     */
    private int isEvaluate=2;
    private String orderItemId;
    private String orderSn;
    private String productAttr;
    private String productId;
    private String productName;
    private String productPic;
    /**
     * A double, while quantity is kept as a String, so any arithmetic on them needs a conversion
     * first.
     */
    private double productPrice;
    /**
     * The field is named quantity, but its accessors are getProductQuantity and
     * setProductQuantity; code that goes through field names and code that goes through accessor
     * names will see different names.
     */
    private String quantity;

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductQuantity() {
        return quantity;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuantity(String quantity) {
        this.quantity = quantity;
    }
}

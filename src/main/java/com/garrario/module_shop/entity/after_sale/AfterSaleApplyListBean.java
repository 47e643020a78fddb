package com.garrario.module_shop.entity.after_sale;

/**
 * An ordered product that after-sales service can be applied for. aftersalesType 0 means no
 * application has been made yet, so the apply button is enabled.
 */
public class AfterSaleApplyListBean {
    private String orderSn;
    private String productId;
    private String productName;
    private String productPic;
    private String productAttr;
    private String productQuantity;
    private double productPrice;
    private int aftersalesType;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getAftersalesType() {
        return aftersalesType;
    }
}

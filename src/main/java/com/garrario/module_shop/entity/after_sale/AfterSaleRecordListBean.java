/*
 * Holds one row of an after-sale list: ids, product name, picture, quantity, amount and status,
 * with plain getters and setters and no checks.
 */
package com.garrario.module_shop.entity.after_sale;

public class AfterSaleRecordListBean {

    /**
     * Spelled aftersalesSn here but afterSalesSn in AfterSaleDetailsBean, so any name-based
     * mapping must keep each spelling as written.
     */
    private String  aftersalesSn;
    private String  id;
    private String  productName;
    private String  productPic;
    /**
     * Kept as text, so callers must parse it before doing arithmetic with it.
     */
    private String   productQuantity;
    /**
     * A boxed Double, so it stays null when unset, and unboxing it into a double would then throw
     * NullPointerException.
     */
    private Double  realAmount;
    private int     status;

    public String getAftersalesSn() {
        return aftersalesSn;
    }

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setAftersalesSn(String aftersalesSn) {
        this.aftersalesSn = aftersalesSn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

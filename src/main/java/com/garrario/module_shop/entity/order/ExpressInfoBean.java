/*
 * Mutable holder for a shipment's tracking details, each a String read and written through a plain
 * getter and setter with no checks, so any of them may be null or empty.
 */
package com.garrario.module_shop.entity.order;

public class ExpressInfoBean {
    /**
     * orderCode   快递单号
     * expressCompany   快递公司
     * telephone 快递公司电话
     * img 快递公司图片
     */
    private String orderCode;
    private String expressCompany;
    /**
     * Kept as a String, so leading zeros, plus signs and separators in a phone number are kept
     * unchanged.
     */
    private String telephone;
    private String img;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getImg() {
        return img;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}

/*
 * Plain holder for a payment outcome: success flag, payment type, store, order id and number, and
 * amount.
 */
package com.garrario.module_shop.activity.order;

public class PayStateBean {
    private boolean payState;
    private String payType;
    private String storeId;
    private String orderId;
    private String orderNo;
    /**
     * Boxed, so the amount can be null when unset, unlike payState, which defaults to false.
     */
    private Double payMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    /**
     * Named getPayState rather than isPayState; bean-style tools still derive the property name
     * payState from it.
     */
    public boolean getPayState() {
        return payState;
    }

    public String getPayType() {
        return payType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}

/*
 * Describes the order attached to a trade message: product, order id, delivery method and order
 * state. Int constants name the delivery and state codes.
 */
package com.garrario.module_me.entity;

public class MessageExtBean {
    /** 普通快递*/
    public static final int NORMAL_EXPRESS = 0;
    /** 同城配送*/
    public static final int SAME_CITY_EXPRESS = 1;

    /* 订单状态 */

    /** 待发货*/
    public static final int ORDER_PREPARE_SEND = 1;
    /** 已发货*/
    public static final int ORDER_SENT = 2;
    /** 已完成*/
    public static final int ORDER_COMPLETED = 3;
    /** 交易关闭*/
    public static final int ORDER_CLOSE = 4;

    /** 活动申报、增减图片都失败了，删除订单触发*/
    public static final int ORDER_ALL_FAIL = 5;

    /***
     * content原始为json格式
     */
    private String productPic;

    /** 卖货产品名称*/
    private String productName;

    /** 订单ID*/
    private String orderId;

    /***
     * 0 普通快递,1同城配送
     */
    private int dispatcherType;

    /** 1待发货 2已发货 3已完成  4交易关闭*/
    private int orderStatus;

    /**
     * An unset dispatcherType reads as 0, which equals NORMAL_EXPRESS, so a missing value looks
     * like ordinary delivery.
     */
    public int getDispatcherType() {
        return dispatcherType;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The state constants run from 1 to 5, with ORDER_ALL_FAIL adding 5 beyond the field note. An
     * unset value of 0 matches none of them.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setDispatcherType(int dispatcherType) {
        this.dispatcherType = dispatcherType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }
}

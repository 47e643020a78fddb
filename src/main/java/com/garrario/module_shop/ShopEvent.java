/*
 * Holds string keys naming shop events, such as address return, cart count refresh, repay and
 * closing payment, for senders and receivers to match.
 */
package com.garrario.module_shop;

public interface ShopEvent {

    String ADDRESS_MANAGE_BACK = "address_manage_back";//地址管理返回

    String REFRESH_CART_CNT_ACTION = "refresh_cart_cnt_action";//刷新购物车

    String LEFT_ACTION = "left_action";
    String RIGHT_ACTION = "right_action";

    String REPAY_ACTION = "repay_action";//重新支付订单事件
    String CLOSE_PAY_ACTION = "close_pay_action";//关闭支付事件

    /*电商刷新界面*/
    String REFRESH_ACTION = "refresh_action";

}

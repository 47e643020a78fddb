/*
 * Pairs an order number with the ShopInfoBean entries awaiting evaluation under it. The accessors
 * store and return the same references, and both fields stay null until set.
 */
package com.garrario.module_shop.entity.evaluation;

import java.util.List;

public class AwaitEvaluationListBean {

    private Long orderSn;
    private List<ShopInfoBean> evaluationOrders;

    public List<ShopInfoBean> getEvaluationOrders() {
        return evaluationOrders;
    }

    public Long getOrderSn() {
        return orderSn;
    }

    public void setEvaluationOrders(List<ShopInfoBean> evaluationOrders) {
        this.evaluationOrders = evaluationOrders;
    }

    public void setOrderSn(Long orderSn) {
        this.orderSn = orderSn;
    }
}

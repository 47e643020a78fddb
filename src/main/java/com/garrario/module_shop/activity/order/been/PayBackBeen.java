/*
 * Holds the result of starting a payment: a mode code that callers compare against the three
 * constants, plus a form URL and a referer string, each exposed as a public field and through
 * plain accessors.
 */
package com.garrario.module_shop.activity.order.been;

/**
 * 支付设计-购物车-转入网页 易宝 支仟中付   PC  H5
 */
public class PayBackBeen {
    /**
     * 转入第三方支付 1; 本地打开浏览器 2；纯pc 点击支付参考纯pc  3
     */
    public static final int PAY_TYPE_ORIGIN = 1;
    public static final int PAY_TYPE_H5 = 2;
    public static final int PAY_TYPE_PC = 3;
    /**
     * A new instance starts at 0, which matches none of the constants above, and the setter
     * accepts any int.
     */
    public int payType;
    public String formUrl;
    public String referer;

    public String getFormUrl() {
        return formUrl;
    }

    public int getPayType() {
        return payType;
    }

    public String getReferer() {
        return referer;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setReferer(String referer) {
        this.referer = referer;

    }
}

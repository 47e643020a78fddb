/*
 * Reports a payment outcome through two argument-less calls, so no failure detail reaches the
 * callback.
 */
package com.garrario.module_base.interfaces;

public interface PayResultCallback {

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     */
    void onPayFail();

}

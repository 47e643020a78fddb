package com.garrario.module_shop.entity.after_sale;

/**
 * What the server returns about an order item before an after-sales application. No caller reads
 * any of it yet.
 */
public class AfterSaleApplyInfoBean {
}

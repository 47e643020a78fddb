package com.garrario.module_shop.entity.order;

/**
 * One of the return reasons the server offers for after-sales applications. No caller reads any
 * of it yet.
 */
public class OrderReturnReason {
}

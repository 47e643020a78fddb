package com.garrario.module_shop.entity.order;

/**
 * One of the return reasons the server offers for after-sales applications; its text fills the
 * reason picker of the return form.
 */
public class OrderReturnReason {
    private String reason;

    public String getReason() {
        return reason;
    }
}

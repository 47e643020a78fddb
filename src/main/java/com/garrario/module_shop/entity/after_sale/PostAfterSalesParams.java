package com.garrario.module_shop.entity.after_sale;

/**
 * Request body for an after-sales (return) application, sent as JSON. proofPics holds the
 * uploaded proof picture urls joined into one string, or "". userId is filled in just before the
 * request.
 */
public class PostAfterSalesParams {
    private String userId;
    private String orderItemId;
    private String reason;
    private String description;
    private String proofPics;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProofPics(String proofPics) {
        this.proofPics = proofPics;
    }
}

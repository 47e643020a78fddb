package com.garrario.module_shop.entity.cart;

/**
 * Request body for the order settlement, sent as JSON. type 1 settles one product (productId,
 * skuId, total) bought directly, type 2 settles the checked cart rows (cartIds, comma separated)
 * of one store. userId is filled in just before the request.
 */
public class PostSettlementParams {
    private String userId;
    private String storeId;
    private int type;
    private String cartIds;
    private String productId;
    private String skuId;
    private String total;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

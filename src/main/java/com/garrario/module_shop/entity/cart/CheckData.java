/*
 * Bundles a list of CartBean store groups with a store id and a checkedIds string, with plain
 * accessors and no logic.
 */
package com.garrario.module_shop.entity.cart;

import java.util.List;

public class CheckData {
    private List<CartBean> mCartBeans;
    private String storeId;
    /**
     * A single String, and how several ids are joined in it is not defined here.
     */
    private String checkedIds;

    public List<CartBean> getCartBeans() {
        return mCartBeans;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCartBeans(List<CartBean> cartBeans) {
        mCartBeans = cartBeans;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCheckedIds() {
        return checkedIds;
    }

    public void setCheckedIds(String checkedIds) {
        this.checkedIds = checkedIds;
    }

}

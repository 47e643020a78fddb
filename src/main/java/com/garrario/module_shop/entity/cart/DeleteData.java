/*
 * Pairs a list of CartBean groups with a toDeleteCartIds string, and nothing here checks the
 * string against the list.
 */
package com.garrario.module_shop.entity.cart;

import java.util.List;

public class DeleteData {
    private List<CartBean> newDataList;
    private String toDeleteCartIds;

    public List<CartBean> getNewDataList() {
        return newDataList;
    }

    public String getToDeleteCartIds() {
        return toDeleteCartIds;
    }

    public void setNewDataList(List<CartBean> newDataList) {
        this.newDataList = newDataList;
    }

    public void setToDeleteCartIds(String toDeleteCartIds) {
        this.toDeleteCartIds = toDeleteCartIds;
    }
}

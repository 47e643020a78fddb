/*
 * Describes one row in a list of return records: the store, the refunded amount as text, the
 * after-sale id and status, and the items involved as ShopInfosBean entries, each stored and
 * returned unchanged.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ShopInfosBean;

import java.util.List;

public class OrderReturnRecordListBean {

    private String storeName;
    private String returnAmount;
    private String saleId;
    /**
     * Reads 0 when never set, and setSaleStatus does no range check.
     */
    private int saleStatus;
    private String storeId;

    private List<ShopInfosBean> orderListItemInfos;

    /**
     * Returns the stored list, or null if none was set, and changes made through it show up in
     * this bean.
     */
    public List<ShopInfosBean> getOrderListItemInfos() {
        return orderListItemInfos;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getSaleId() {
        return saleId;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOrderListItemInfos(List<ShopInfosBean> orderListItemInfos) {
        this.orderListItemInfos = orderListItemInfos;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}

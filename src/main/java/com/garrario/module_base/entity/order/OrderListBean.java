/*
 * Holds one order in an order list: store, bill, payment and status fields, the full list of
 * ordered items, and a short list of at most three of those items, plus an expand flag that starts
 * true. getCollapseListItemInfo fills the short list lazily from orderListItemInfos on any call
 * that finds it empty, so the full list has to be set before that call; once filled, the short
 * list does not follow later changes to the full list.
 */
package com.garrario.module_base.entity.order;

import com.garrario.module_base.entity.ShopInfosBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    private int billStatus;
    private String billTitle;
    private String confirmStatus;

    public int getDispatcherType() {
        return dispatcherType;
    }

    public void setDispatcherType(int dispatcherType) {
        this.dispatcherType = dispatcherType;
    }

    private int dispatcherType;
    private String orderId;
    /**
     * Starts true, so isExpand returns true until setExpand(false) is called.
     */
    private boolean expand = true;
    private String orderNo;
    private int orderStatus;
    private String payAmount;
    private String storeIcon;
    private String storeId;
    private String storeName;
    private int storeState;
    private String total;
    private String isComment;
    private boolean isRemind = false;
    /**
     * Null until set; getCollapseListItemInfo checks for null and then returns an empty short
     * list.
     */
    private List<ShopInfosBean> orderListItemInfos;
    /**
     * Starts as an empty ArrayList so the getter can call isEmpty without a null check;
     * setCollapseListItemInfo must therefore not be passed null.
     */
    private List<ShopInfosBean> collapseListItemInfo = new ArrayList<>();

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    /**
     * 是否催单
     */

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreState() {
        return storeState;
    }

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ShopInfosBean> getOrderListItemInfos() {
        return orderListItemInfos;
    }

    public void setOrderListItemInfos(List<ShopInfosBean> orderListItemInfos) {
        this.orderListItemInfos = orderListItemInfos;
    }

    /**
     * An empty list passed here gets filled by the getter through add, so it must be mutable; a
     * non-empty one is returned as it is.
     */
    public void setCollapseListItemInfo(List<ShopInfosBean> collapseListItemInfo) {
        this.collapseListItemInfo = collapseListItemInfo;
    }

    public List<ShopInfosBean> getCollapseListItemInfo() {
        // Builds only while the short list is empty; with an empty full list it stays empty and
        // the check repeats on each call.
        if (collapseListItemInfo.isEmpty() && orderListItemInfos != null) {
            for (int i = 0; i < orderListItemInfos.size(); i++) {
                // Caps the copy at three: five items copy indexes 0, 1 and 2 and stop at i == 3,
                // while two items are both copied.
                if (i == 3) {
                    break;
                }
                collapseListItemInfo.add(orderListItemInfos.get(i));
            }
        }
        // Returns the cached list itself, holding the same item objects as the full list.
        return collapseListItemInfo;
    }
}

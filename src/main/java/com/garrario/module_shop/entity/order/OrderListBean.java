/*
 * Holds one order as shown in an order list: store details, status, amounts, the full item list
 * and an expand flag for the row. getCollapseListItemInfo builds and caches a shortened copy of
 * the item list for the collapsed view. The other members only store and return values.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ShopInfosBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {
    private String confirmStatus;
    private String isComment;
    private String orderId;
    private List<ShopInfosBean> orderListItemInfos;
    private String orderNo;
    private int orderStatus;
    private String payAmount;
    private String storeIcon;
    private String storeId;
    private String storeName;
    private String total;
    /**
     * A new bean starts expanded, and only setExpand changes this.
     */
    private boolean expand=true;//默认展开状态
    /**
     * Cache for the collapsed view. It starts empty and is filled on demand by
     * getCollapseListItemInfo.
     */
    private List<ShopInfosBean> collapseListItemInfo=new ArrayList<>();

    public List<ShopInfosBean> getCollapseListItemInfo() {
        // The cache fills only while it is still empty and items exist. Once filled it is not
        // rebuilt, so a later setOrderListItemInfos leaves it as is. With no items, or an empty
        // list, it stays empty and is tried again on the next call.
        if (collapseListItemInfo.isEmpty()&&orderListItemInfos!=null){
            for (int i=0;i<orderListItemInfos.size(); i++){
                // Items are taken in order, at most three: five items give items 0 to 2, and two
                // items give both.
                if (i==3){
                    break;//最多只展示3个
                }
                collapseListItemInfo.add(orderListItemInfos.get(i));//只装3个
            }
        }
        // The cached list object itself is returned, so a caller's changes to it show in later
        // calls.
        return collapseListItemInfo;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<ShopInfosBean> getOrderListItemInfos() {
        return orderListItemInfos;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotal() {
        return total;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderListItemInfos(List<ShopInfosBean> orderListItemInfos) {
        this.orderListItemInfos = orderListItemInfos;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

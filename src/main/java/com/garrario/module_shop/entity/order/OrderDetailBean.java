/*
 * Holds one order's full detail as flat fields: buyer and address, store, delivery, invoice,
 * payment amounts and status codes, plus the order's line items as a list. Every field has a
 * getter and setter that store or return the value unchanged, with no checks between related
 * fields, so totals, coupons and discounts are not reconciled here. Primitive fields read 0 or 0.0
 * and object fields read null until they are set.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ShopInfosBean;

import java.util.List;

/**
 * 订单顶部信息
 */
public class OrderDetailBean {


    private String address;
    /**
     * billStatus, like the other int codes below, reads 0 if never set, so an absent value and a
     * real code 0 look the same.
     */
    private int billStatus;
    private String billTitle;
    private String brandId;
    private String buyerMessage;
    /**
     * The amounts are primitive doubles, and unset ones read 0.0. This class does not derive
     * payAmount from totalAmount, freightAmount, couponAmount or discountAmount.
     */
    private double couponAmount;
    private String deliveryCompany;
    private String deliveryMethod;
    private String deliverySn;
    private double discountAmount;
    /**
     * dispatcherType is an int while deliveryMethod is a String, and neither setter checks that
     * the two agree.
     */
    private int dispatcherType;
    private double freightAmount;
    /**
     * A String rather than a boolean, so it can be null or any text; no method here interprets it.
     */
    private String isComment;
    private String lastDeliveryInfo;
    /**
     * lastDeliveryTime, payTime and submitTime are kept as text, so comparing or sorting them
     * needs parsing first.
     */
    private String lastDeliveryTime;
    /**
     * The only time held as a long; this class does not set its unit or epoch.
     */
    private long orderCloseTime;
    private String orderId;
    /**
     * Line items reuse ShopInfosBean, the same type the return beans use for their product lists.
     */
    private List<ShopInfosBean> orderListItemInfos;
    private String orderNo;
    /**
     * orderStatus, payType and storeState are bare int codes with no constants or range check
     * here, so any int is accepted.
     */
    private int orderStatus;
    private String orgId;
    private double payAmount;
    private String payTime;
    private int payType;
    /**
     * Held as a String, so any formatting in the phone number is kept as given.
     */
    private String phone;
    private String storeIcon;
    private String storeId;
    private String storeName;
    private int storeState;
    private String submitTime;
    private double totalAmount;
    private String userName;

    public String getAddress() {
        return address;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getDispatcherType() {
        return dispatcherType;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getLastDeliveryInfo() {
        return lastDeliveryInfo;
    }

    public String getLastDeliveryTime() {
        return lastDeliveryTime;
    }

    /**
     * Returns 0 when no close time was set.
     */
    public long getOrderCloseTime() {
        return orderCloseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, or null if none was set, so changes made through it show up
     * in this bean.
     */
    public List<ShopInfosBean> getOrderListItemInfos() {
        return orderListItemInfos;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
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

    public int getStoreState() {
        return storeState;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDispatcherType(int dispatcherType) {
        this.dispatcherType = dispatcherType;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public void setLastDeliveryInfo(String lastDeliveryInfo) {
        this.lastDeliveryInfo = lastDeliveryInfo;
    }

    public void setLastDeliveryTime(String lastDeliveryTime) {
        this.lastDeliveryTime = lastDeliveryTime;
    }

    public void setOrderCloseTime(long orderCloseTime) {
        this.orderCloseTime = orderCloseTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the caller's list by reference, with no copy and no null check.
     */
    public void setOrderListItemInfos(List<ShopInfosBean> orderListItemInfos) {
        this.orderListItemInfos = orderListItemInfos;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setStoreState(int storeState) {
        this.storeState = storeState;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Accepts any double, including negative values or NaN, and does not adjust payAmount.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

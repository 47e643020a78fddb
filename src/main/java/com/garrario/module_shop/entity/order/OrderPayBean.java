/*
 * Carries what a payment step needs: the order identifiers and amount, the payment methods to
 * offer as PaymentList entries, and ValidateItem entries. The lists are stored and returned by
 * reference, so selecting a method through getPaymentList changes this bean's own entries.
 */
package com.garrario.module_shop.entity.order;

import com.garrario.module_base.entity.ValidateItem;

import java.util.List;

public class OrderPayBean {

    private String orderId;
    private String orderNo;
    private String orderSubmitTime;
    /**
     * A boxed Double, so it can be null; unboxing a null value into a double throws
     * NullPointerException.
     */
    private Double payAmount;
    private String storeId;

    private List<PaymentList> paymentList;

    private List<ValidateItem> validateItems;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSubmitTime() {
        return orderSubmitTime;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public List<PaymentList> getPaymentList() {
        return paymentList;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<ValidateItem> getValidateItems() {
        return validateItems;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSubmitTime(String orderSubmitTime) {
        this.orderSubmitTime = orderSubmitTime;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaymentList(List<PaymentList> paymentList) {
        this.paymentList = paymentList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setValidateItems(List<ValidateItem> validateItems) {
        this.validateItems = validateItems;
    }


   /**
    * One payment option; isSelect starts false and only setSelect changes it.
    */
   public static class PaymentList {
        private String icon;
        private String name;
        private int payType;
        /**
         * Nothing here limits selection to one entry, so several options in a list can be true at
         * once unless the caller clears the others.
         */
        private boolean isSelect = false;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }

        /**
         * Named isSelect instead of getSelect, following the boolean getter convention.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

/*
 * Holds one page of a bill list response: the page counters, a has-more flag stored as an int, and
 * the page's records, each a MyBillRecord. It has only plain getters and setters with no checks or
 * defaults, so every field keeps whatever the response parsing gives it. MyBillFragment reads
 * recordList from it to build its running list and tab counts.
 */
package com.garrario.module_me.activity.fragment.bean;

import java.util.List;

public class MyBillBean {

    /**
     * hasMore : 0
     * pageIndex : 0
     * recordList : {"amount":"string","applyTime":"string","billStatus":0,"billTitle":"string","orderId":"string","storeName":"string"}
     * total : 0
     */

    int hasMore;
    int pageIndex;
    int pageSize;
    int total;
    /**
     * Stays null until it is set. No empty list is created by default, and the fragment passes it
     * straight to addAll.
     */
    List<MyBillRecord> recordList;

    public int getHasMore() {
        return hasMore;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<MyBillRecord> getRecordList() {
        return recordList;
    }

    public int getTotal() {
        return total;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecordList(List<MyBillRecord> recordList) {
        this.recordList = recordList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One bill row, with every field stored as a String. That includes billStatus, although the
     * sample above lists it as a number and the fragment filters by an int status.
     */
    public static class MyBillRecord {

        /**
         * amount : string
         * applyTime : string
         * billStatus : 0
         * billTitle : string
         * orderId : string
         * storeName : string
         */

        private String amount;
        private String applyTime;
        private String billStatus;
        private String billTitle;
        private String orderId;
        private String storeName;

        public String getAmount() {
            return amount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public String getBillTitle() {
            return billTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public void setBillTitle(String billTitle) {
            this.billTitle = billTitle;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}

/*
 * Holds one page of a bill listing: paging counters plus a list of MyBillRecord rows whose fields
 * are all kept as strings, so amounts and times are passed on as received and never computed on.
 * The page fields are public and also have getters and setters, so both routes read and write the
 * same state.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class MyBillBean {

    /**
     * hasMore : 0
     * pageIndex : 1
     * pageSize : 10
     * recordList : [{"amount":"string","applyTime":"string","billStatus":"string","billTitle":"string","orderId":"string","storeName":"string"}]
     * total : 0
     */

    public int hasMore;
    public int pageIndex;
    public int pageSize;
    public int total;
    /**
     * Has no initializer, so it is null until setRecordList runs or a parser fills it; callers
     * that iterate it should check for null first.
     */
    public List<MyBillRecord> recordList;

    /**
     * Returns the raw int flag; the sample shows 0, and nothing here maps it to a boolean, so
     * callers decide which values mean more pages remain.
     */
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
     * One bill row; unlike the outer page its fields are private, so they are reached only through
     * the accessors below.
     */
    public static class MyBillRecord {
        /**
         * amount : string
         * applyTime : string
         * billStatus : string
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

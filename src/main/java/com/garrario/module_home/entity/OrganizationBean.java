/*
 * Holds one page of organisation records: pageIndex, pageSize, an int hasMore value and the
 * RecordListBean list. Paging values are stored as given. Nothing here checks that the list size
 * fits pageSize or derives hasMore from the list.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class OrganizationBean {

    /**
     * An int rather than a boolean, so callers compare it against a number, and it reads 0 when
     * unset.
     */
    private int hasMore;
    private int pageIndex;
    private int pageSize;
    private List<RecordListBean> recordList;

    public int getHasMore() {
        return hasMore;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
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

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One record, holding names, an icon, ids and a count as strings, plus a boolean display flag.
     */
    public static class RecordListBean {
        /**
         * forwardOrgId and orgId are separate strings that this class does not relate.
         */
        private String forwardOrgId;
        private String icon;
        private boolean isDisplayList;
        private String name;
        private String orgId;
        private String totalNum;

        public String getForwardOrgId() {
            return forwardOrgId;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * The accessors for isDisplayList are named isIsDisplayList and setIsDisplayList, keeping
         * the field's full name after the prefix. Renaming them changes the public method names
         * that callers use.
         */
        public boolean isIsDisplayList() {
            return isDisplayList;
        }

        public String getName() {
            return name;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setForwardOrgId(String forwardOrgId) {
            this.forwardOrgId = forwardOrgId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsDisplayList(boolean isDisplayList) {
            this.isDisplayList = isDisplayList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }
}

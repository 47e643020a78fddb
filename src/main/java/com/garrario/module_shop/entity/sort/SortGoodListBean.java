/*
 * One page of category products: its index, its size and the SortGoodBean records on it.
 */
package com.garrario.module_shop.entity.sort;

import java.util.List;

public class SortGoodListBean {

    private int pageIndex;
    private int pageSize;
    private List<SortGoodBean> recordList;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the list as set, or null if it never was.
     */
    public List<SortGoodBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<SortGoodBean> recordList) {
        this.recordList = recordList;
    }
}

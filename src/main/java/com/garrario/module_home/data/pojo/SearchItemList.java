/*
 * Carries one page of search results with its paging numbers, an int more-pages flag that starts
 * at 0, and a local-data marker that starts false.
 */
package com.garrario.module_home.data.pojo;

import com.garrario.module_base.entity.SearchItemBean;

import java.util.List;

public class SearchItemList {

    private List<SearchItemBean> recordList;
    private int total;
    private int pageSize;
    private int pageIndex;

    private int hasMore = 0;
    private boolean isLocalData = false;

    public List<SearchItemBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<SearchItemBean> recordList) {
        this.recordList = recordList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * hasMore is an int, not a boolean, and this class gives no meaning to any value other than
     * its 0 default.
     */
    public int getHasMore()
    {
        return hasMore;
    }

    public void setHasMore(int hasMore)
    {
        this.hasMore = hasMore;
    }

    public boolean isEmpty()
    {
        // The field is read once into a local, and a null list counts as empty, so callers need
        // not null-check before asking.
        final List<SearchItemBean> recordList = this.recordList;
        return recordList == null || recordList.isEmpty();
    }

    public boolean isLocalData()
    {
        return isLocalData;
    }

    public void setLocalData(boolean isLocalData)
    {
        this.isLocalData = isLocalData;
    }
}

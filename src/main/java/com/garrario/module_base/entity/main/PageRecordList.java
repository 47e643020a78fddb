package com.garrario.module_base.entity.main;

import java.util.List;

/**
 * One page of a paged list answer: the records, whether more pages follow (1 = yes), the total
 * count and the page size.
 */
public class PageRecordList<T> {

    private List<T> recordList;
    private int hasMore;
    private int total;
    private int pageSize;
    private int totalPage;

    public List<T> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<T> recordList) {
        this.recordList = recordList;
    }

    public int getHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }
}

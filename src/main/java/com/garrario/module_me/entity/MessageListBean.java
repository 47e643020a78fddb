/*
 * Wraps one page of messages with its paging counters as received. Nothing here derives pages or
 * hasMore from total and pageSize, so each counter is only as consistent as the data set into it.
 */
package com.garrario.module_me.entity;

import java.util.List;

public class MessageListBean {

    private int pageIndex;
    private int pageSize;
    private int total;
    private int hasMore;

    private int pages;
    private List<MessageBean> recordList;

    /**
     * hasMore is an int, not a boolean, so callers compare it with a number; its unset value is 0.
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

    public int getPages() {
        return pages;
    }

    /**
     * Null until set, so check it before iterating.
     */
    public List<MessageBean> getRecordList() {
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

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecordList(List<MessageBean> recordList) {
        this.recordList = recordList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

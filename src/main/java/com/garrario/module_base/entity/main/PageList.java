package com.garrario.module_base.entity.main;

import java.util.List;

/**
 * One page of a paged list answer: the items and whether more pages follow.
 */
public class PageList<T> {

    private List<T> list;
    /**
     * 1 when more pages follow.
     */
    private int hasMore;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getHasMore() {
        return hasMore;
    }
}

package com.garrario.module_base.entity.main;

import java.util.List;

/**
 * One page of a paged answer of the live service: the items and the number of pages.
 */
public class LivePageList<T> {

    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}

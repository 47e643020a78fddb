/*
 * Generic row payload holding either a single item or a list, with setters that return this so a
 * row can be built in one chained expression.
 */
package com.garrario.module_home.adapter.binder;

import java.util.List;

public class CommonItemBean<T> {
    T data;
    List<T> listData;

    public T getData() {
        return data;
    }

    public List<T> getListData() {
        return listData;
    }

    /**
     * Returns the raw type, so a chained call loses the type parameter.
     */
    public CommonItemBean setData(T data) {
        this.data = data;
        return this;
    }

    public CommonItemBean setListData(List<T> listData) {
        this.listData = listData;
        return this;
    }
}

/*
 * Generic holder that carries a product's plain text and serial number together with either a
 * single payload or a list of payloads of the same type T.
 */
package com.garrario.module_shop.entity;

import java.util.List;

public class CommonItemBean<T> {
    public String productPlain;
    public String productSn;
    public T data;
    public List<T> listData;

    public String getProductPlain() {
        return productPlain;
    }

    public String getProductSn() {
        return productSn;
    }

    public T getData() {
        return data;
    }

    public List<T> getListData() {
        return listData;
    }

    /**
     * Returns this so calls can be chained; the return type is the raw CommonItemBean, so the type
     * argument is lost in the chain.
     */
    public CommonItemBean setData(T data) {
        this.data = data;
        return this;
    }

    public CommonItemBean setListData(List<T> listData) {
        this.listData = listData;
        return this;
    }

    public void setProductPlain(String productPlain) {
        this.productPlain = productPlain;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }
}

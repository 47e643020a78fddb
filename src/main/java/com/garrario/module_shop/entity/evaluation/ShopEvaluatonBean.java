/*
 * Holds one page of evaluation results for a store: a total, count fields such as goods, general,
 * bad, figure, other and all, paging data, and the EvaluationListBean items for that page. The
 * accessors only store and return values.
 */
package com.garrario.module_shop.entity.evaluation;

import java.util.List;

public class ShopEvaluatonBean {

    private int total;
    private int goods;
    private int figure;
    private int general;
    private int other;
    /**
     * Typed as Object, so whatever value is assigned is kept as it is. Callers must check its
     * runtime type before use, and storeId below works the same way.
     */
    private Object persent;
    private int bad;
    private int all;
    /**
     * Held as an int, not a boolean; this class does not say which values mean another page
     * exists.
     */
    private int hasMore;
    private int pageIndex;
    private int pageSize;
    private Object storeId;
    /**
     * Its element type is EvaluationListBean, not ProductConsultsBean. The getter returns the
     * stored list itself, so changes made through it show here.
     */
    private List<EvaluationListBean> productConsults ;

    public List<EvaluationListBean> getProductConsults() {
        return productConsults;
    }

    public void setProductConsults(List<EvaluationListBean> productConsults) {
        this.productConsults = productConsults;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public int getFigure() {
        return figure;
    }

    public void setFigure(int figure) {
        this.figure = figure;
    }

    public int getGeneral() {
        return general;
    }

    public void setGeneral(int general) {
        this.general = general;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public Object getPersent() {
        return persent;
    }

    public void setPersent(Object persent) {
        this.persent = persent;
    }

    public int getBad() {
        return bad;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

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

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

}

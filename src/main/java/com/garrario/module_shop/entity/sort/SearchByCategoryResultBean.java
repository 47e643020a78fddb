/*
 * Wraps the paged product list of a category search in one SortGoodListBean field, which is passed
 * in and handed back unchanged.
 */
package com.garrario.module_shop.entity.sort;

/**
 * @decs: 通过类别搜索结果集
 */
public class SearchByCategoryResultBean {

    /**
     * Null until setPmsProductPageListProductInfoVos is called.
     */
    private SortGoodListBean pmsProductPageListProductInfoVos;

    public SortGoodListBean getPmsProductPageListProductInfoVos() {
        return pmsProductPageListProductInfoVos;
    }

    public void setPmsProductPageListProductInfoVos(SortGoodListBean pmsProductPageListProductInfoVos) {
        this.pmsProductPageListProductInfoVos = pmsProductPageListProductInfoVos;
    }
}

/*
 * Groups home products under one category, keeping the category id and name as Strings next to the
 * HomeProductBean list. The accessors store and return the same references without copying.
 */
package com.garrario.module_shop.entity.home;

import com.garrario.module_shop.entity.HomeProductBean;

import java.util.List;

public class CatProductBean {

    private String catId;
    private String catName;
    private List<HomeProductBean> homeProductList;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public List<HomeProductBean> getHomeProductList() {
        return homeProductList;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setHomeProductList(List<HomeProductBean> homeProductList) {
        this.homeProductList = homeProductList;
    }


}

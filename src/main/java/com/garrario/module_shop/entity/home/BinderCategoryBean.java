/*
 * Carries one CategoryBean list; the public field, its getter and its setter all read and write
 * the same reference.
 */
package com.garrario.module_shop.entity.home;

import java.util.List;

/**
 * <p>
 * 描述：分类列表,用于分类Binder
 */
public class BinderCategoryBean {

    //分类集合
    public List<CategoryBean> mCategoryBeans;

    public List<CategoryBean> getCategoryBeans() {
        return mCategoryBeans;
    }

    public void setCategoryBeans(List<CategoryBean> categoryBeans) {
        mCategoryBeans = categoryBeans;
    }
}

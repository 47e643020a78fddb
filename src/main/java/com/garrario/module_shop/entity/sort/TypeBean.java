/*
 * A sub-category tree node holding a name, id and nested TypeBean children; the category name
 * accessors map onto the name field.
 */
package com.garrario.module_shop.entity.sort;

import java.util.List;

/**
 * @decs:分类下级分类
 */
public class TypeBean {

    private String icon;
    private String name;
    private long id;
    private List<TypeBean> children;

    public String getCategoryName() {
        return name;
    }

    public void setCategoryName(String categoryName) {
        this.name = categoryName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns children as stored, null when never set.
     */
    public List<TypeBean> getList() {
        return children;
    }

    public void setList(List<TypeBean> list) {
        this.children = list;
    }

}

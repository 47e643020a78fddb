package com.garrario.module_shop.entity.home;

import java.util.List;

/**
 * A product category of the shop home. A first level category carries its second level
 * categories in children and the products of its banner in product. id "-1" marks a
 * placeholder category.
 */
public class CategoryBean {
    private String id;
    private String name;
    private String icon;
    private List<CategoryBean> children;
    private List<CategoryProductBean> product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryBean> children) {
        this.children = children;
    }

    public List<CategoryProductBean> getProduct() {
        return product;
    }
}

package com.garrario.module_shop.entity.home;

/**
 * A second level product category: its name and icon.
 */
public class ProductCategoryBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

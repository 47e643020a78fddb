package com.garrario.module_shop.entity.sort;

/**
 * A third level sort (category) under a second level heading: its name and icon.
 */
public class ThirdSortBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

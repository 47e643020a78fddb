package com.garrario.module_shop.entity.sort;

/**
 * A second level sort (category) heading: its name and icon.
 */
public class SecondSortBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

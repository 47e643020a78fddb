package com.garrario.module_shop.entity;

/**
 * A title row of a list; an empty title hides the row's text.
 */
public class ItemTitleBean {
    private String title;

    public String getTitle() {
        return title;
    }
}

package com.garrario.module_base.entity;

/**
 * An entry of the personal-centre menu.
 */
public class MenuBean {
    private int id;
    private String name;
    /**
     * Icon URL.
     */
    private String icon;
    /**
     * Icon drawable of a built-in entry.
     */
    private int resIcon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getResIcon() {
        return resIcon;
    }
}

package com.garrario.module_base.entity.main;

/**
 * A category of the top navigation.
 */
public class TopNavCatBean {
    private String catId;
    private String name;
    /**
     * Fixed categories cannot be moved or removed.
     */
    private boolean fix;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public boolean isFix() {
        return fix;
    }
}

package com.garrario.module_me.entity;

/**
 * A function (app entry) of the "my apps" page. fix marks an entry that can't be removed.
 */
public class AppBean {
    private String id;
    private String name;
    private String icon;
    private boolean fix;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isFix() {
        return fix;
    }
}

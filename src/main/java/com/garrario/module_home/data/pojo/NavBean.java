/*
 * Holds a name set at construction and a numeric navId, which stays 0 until setNavId is called.
 */
package com.garrario.module_home.data.pojo;

public class NavBean {
    public NavBean(String name) {
        this.name = name;
    }

    private String name;
    private int navId;

    public String getName() {
        return name;
    }
    public int getNavId() {
        return navId;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setNavId(int navId) {
        this.navId = navId;
    }
}

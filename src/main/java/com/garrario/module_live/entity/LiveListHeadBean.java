/*
 * Header data for a list section: a type code and a title. Both are set by the constructor and
 * stay publicly writable.
 */
package com.garrario.module_live.entity;

public class LiveListHeadBean {
    public String title;
    public int type;

    public LiveListHeadBean(int type, String title) {
        this.type = type;
        this.title = title;
    }
}

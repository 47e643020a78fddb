/*
 * A flat holder for one navigation type: sort order, name, ids and a state string. Here navId is a
 * String, and each accessor reads or writes one field directly.
 */
package com.garrario.module_publish.entity;

public class NewsNavType {

    /**
     * The only numeric field; all the others are strings.
     */
    private int classSort;
    private String name;
    private String navId;
    private String state;
    private String userId;
    private String whetherId;

    public int getClassSort() {
        return classSort;
    }

    public String getName() {
        return name;
    }

    public String getNavId() {
        return navId;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getWhetherId() {
        return whetherId;
    }

    public void setClassSort(int classSort) {
        this.classSort = classSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWhetherId(String whetherId) {
        this.whetherId = whetherId;
    }
}

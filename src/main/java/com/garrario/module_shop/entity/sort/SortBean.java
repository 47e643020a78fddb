/*
 * A category tree node with a selection flag, display name, icon and id; the category name
 * accessors read and write the name field, and children hold nested SortBean nodes.
 */
package com.garrario.module_shop.entity.sort;

import java.util.ArrayList;
import java.util.List;

public class SortBean {

    private boolean click;
    private String name;
    private String icon;
    private List<SortBean> children;
    private long id;

    public String getCategoryName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setCategoryName(String categoryName) {
        this.name = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Never returns null: a missing list, including one cleared by setList(null), is replaced by a
     * new empty ArrayList stored on the node.
     */
    public List<SortBean> getList() {
        if (children == null)
            children = new ArrayList<>();
        return children;
    }

    public void setList(List<SortBean> list) {
        this.children = list;
    }
}

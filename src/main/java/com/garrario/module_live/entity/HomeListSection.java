/*
 * A row for a sectioned list adapter, either a header or an item. A row carries an arbitrary
 * object or a list of HomeLiveItemBean, plus an item type and an optional title. Header rows
 * report the fixed type -99 whatever itemType they hold, so the adapter tells headers and items
 * apart by type.
 */
package com.garrario.module_live.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.List;

public class HomeListSection extends JSectionEntity {
    /**
     * Fixed at construction, whereas the object can be replaced later through setObject.
     */
    private final boolean isHeader;
    private Object object;
    private int itemType;
    private String title;
    private List<HomeLiveItemBean> beanList;

    /**
     * Always builds a non-header row. Its object and title stay null.
     */
    public HomeListSection(List<HomeLiveItemBean> beanList,int itemType) {
        super();
        this.isHeader = false;
        this.itemType = itemType;
        this.beanList = beanList;
    }

    /**
     * Without an explicit type, itemType defaults to 0 and title stays null.
     */
    public HomeListSection(boolean isHeader, Object object) {
        super();
        this.isHeader = isHeader;
        this.object = object;
    }

    public HomeListSection(boolean isHeader, Object object,int itemType) {
        super();
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
    }

    public HomeListSection(boolean isHeader, Object object, String title) {
        super();
        this.isHeader = isHeader;
        this.object = object;
        this.title = title;
    }

    public HomeListSection(boolean isHeader, Object object, int itemType,String title) {
        super();
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // The header check wins, so new HomeListSection(true, obj, 3) reports -99 rather than 3.
        if (isHeader()) {
            return -99;
        }
        return itemType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public List<HomeLiveItemBean> getBeanList() {
        return beanList;
    }

    public String getTitle() {
        return title;
    }
}

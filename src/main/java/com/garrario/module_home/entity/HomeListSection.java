package com.garrario.module_home.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Section entry whose header flag and item type are fixed when it is built. Only the payload can
 * be replaced later.
 */
public class HomeListSection extends JSectionEntity {

    private boolean isHeader;
    private Object object;
    private String title;
    private int itemType;

    public HomeListSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    /**
     * itemType is ignored when isHeader is true, because getItemType then returns -99.
     */
    public HomeListSection(boolean isHeader, Object object, int itemType) {
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
    }

    /**
     * Only this constructor sets a title. The others leave the title null and the item type at 0.
     */
    public HomeListSection(boolean isHeader, Object object, String title) {
        this.isHeader = isHeader;
        this.object = object;
        this.title = title;
    }

    /**
     * Returns true if this item is a header for a section, false if it is an item
     * contained in a section.
     *
     * @return True if this item is a header, false otherwise.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    // Headers report the fixed type -99
    @Override
    public int getItemType() {
        return isHeader() ? -99 : itemType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Entry for a sectioned list built on JSectionEntity: either a header or an item carrying an
 * arbitrary object and a type code.
 */
package com.garrario.module_base.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class NavManagerSection  extends JSectionEntity {

    private boolean isHeader;
    private int itemType;
    private Object object;

    public NavManagerSection(int itemType,Object object) {
        this.object = object;
        this.itemType = itemType;
    }

    /**
     * itemType stays 0 here; getItemType ignores it for headers.
     */
    public NavManagerSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public int getItemType() {
        // Headers always report -99, whatever itemType holds: a header given setItemType(1) still
        // returns -99, keeping it apart from SECTION_NAV_ITEM_1 and 2.
        return isHeader() ? -99 : this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public final static int SECTION_NAV_ITEM_1 = 1;
    public final static int SECTION_NAV_ITEM_2 = 2;
}

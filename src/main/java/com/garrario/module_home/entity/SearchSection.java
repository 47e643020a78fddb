/*
 * Wraps one entry of a sectioned search list, holding an untyped object plus either a header flag
 * or an item type such as SEARCH_HISTORY or SEARCH_INTEREST. getItemType returns -99 for headers
 * and itemType otherwise, so all headers share one type and rows keep their own.
 */
package com.garrario.module_home.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class SearchSection extends JSectionEntity {


    public static final int SEARCH_HISTORY = 12;
    public static final int SEARCH_INTEREST = 11;


    private int itemType;
    private boolean isHeader;
    private Object object;


    /**
     * Leaves isHeader false, so the type given here is what getItemType returns unless
     * setHeader(true) is called later.
     */
    public SearchSection(int itemType, Object object) {
        this.object = object;
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, so a non-header built this way reports type 0 until setItemType is
     * called.
     */
    public SearchSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;

    }


    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    // Headers report the fixed type -99
    @Override
    public int getItemType() {

        return isHeader() ? -99 : itemType;
    }

    public Object getObject() {
        return object;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

}

/*
 * Wraps one entry for a sectioned list adapter, marking it as a header or an item and carrying an
 * untyped payload that callers cast back.
 */
package com.garrario.module_home.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class SchoolPersonnelSection extends JSectionEntity {

    private String sectionTitle;
    private boolean isHeader;
    /**
     * Holds any object. getObject returns it as Object, so the reader must know the stored type.
     */
    private Object object;
    private int itemType;

    public SchoolPersonnelSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }
    public SchoolPersonnelSection(boolean isHeader, Object object, int itemType) {
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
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

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Returns -99 for a header and -100 for an item, decided by isHeader alone.
     */
    @Override
    public int getItemType() {
        return isHeader?-99:-100;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

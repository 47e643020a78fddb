/*
 * A list entry that is either a header or a body item, wrapping any payload object together with
 * an optional flag string and a more marker.
 */
package com.garrario.module_base.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class BaseMeSection extends JSectionEntity {
    /**
     * Final and assigned only in the constructors, so an entry cannot switch between header and
     * item after it is built.
     */
    private final boolean isHeader;
    private Object object;
    private String flag;
    private boolean isMore = false;

    /**
     * Candidate values for flag. The two-argument constructor leaves flag null and isMore false.
     */
    public static final String BASE = "base_toolbar_tab_control_fragment";
    public static final String SHOP = "base_toolbar_tab_control_fragment_shop";
    public static final String COMMONUSE = "commonUse";
    public static final String COMMUNITY_APP = "communityApp";

    public BaseMeSection(boolean isHeader, Object object,String flag, boolean isMore) {
        this.isHeader = isHeader;
        this.object = object;
        this.flag = flag;
        this.isMore = isMore;
    }

    public BaseMeSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public int getItemType() {
        // Headers report -99 and items report -100. The item type therefore takes exactly two
        // values, and it depends only on the isHeader value given at construction.
        return isHeader() ? -99 : -100;
    }

    public String getFlag() {
        return flag;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isMore() {
        return isMore;
    }
}

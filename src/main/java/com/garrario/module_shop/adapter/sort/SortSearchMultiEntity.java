/*
 * Pairs an item type, which selects the layout registered by a multi-item adapter, with an untyped
 * content object that the adapter casts. SortSearchAdapter registers a layout only for
 * SPACE_LINEAR and reads the content as a SortGoodBean.
 */
package com.garrario.module_shop.adapter.sort;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SortSearchMultiEntity implements MultiItemEntity {
    public static final int SPACE_LINEAR = 1;
    public static final int SPACE_GRID = 2;

    private int itemType;

    private Object content;

    public SortSearchMultiEntity(int itemType, Object object) {
        this.itemType = itemType;
        this.content = object;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

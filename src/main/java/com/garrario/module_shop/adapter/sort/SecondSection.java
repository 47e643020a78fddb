package com.garrario.module_shop.adapter.sort;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Row of SecondAdapter: a header carries a SecondSortBean, a normal row a ThirdSortBean.
 */
public class SecondSection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public SecondSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}

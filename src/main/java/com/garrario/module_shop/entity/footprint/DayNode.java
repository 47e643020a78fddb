package com.garrario.module_shop.entity.footprint;

import a.a.a.a.a.k.d.b_2;

import java.util.List;

public class DayNode extends b_2 {

    private final List<b_2> childNode;
    private final String title;

    /**
     * The list is kept as passed, not copied, so later changes by the caller show through
     * getChildNode.
     */
    public DayNode(List<b_2> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}

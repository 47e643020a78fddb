/*
 * One titled group in a BaseNode tree; it holds exactly the child list and title passed to the
 * constructor.
 */
package com.garrario.module_shop.entity.footprint;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class DayNode extends BaseNode {

    private final List<BaseNode> childNode;
    private final String title;

    public DayNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    /**
     * Returns the list given to the constructor, with no copy, so later edits to that list show up
     * here.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}

package com.garrario.module_base.view.treelist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree built from NodeId data (see TreeDataUtils): its data, parent and children,
 * whether it is expanded, and whether it is the clicked (selected) one. Its item type, for a
 * multi-layout adapter, is its level (0 for a root), or -1 for the last level: a leaf, or, when a
 * last level was given, any node deeper than it.
 */
public class TreeNode<T extends NodeId> implements MultiItemEntity {

    private final T data;
    /**
     * The deepest level that keeps its own item type; -1 when only leaves are the last level.
     */
    private final int lastLevel;
    private TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();
    private boolean expand;
    /**
     * Whether this node is the selected one of its list.
     */
    public boolean isClick;

    public TreeNode(T data) {
        this(data, -1);
    }

    public TreeNode(T data, int lastLevel) {
        this.data = data;
        this.lastLevel = lastLevel;
    }

    public T getData() {
        return data;
    }

    /**
     * Id of the parent in the data.
     */
    public String getPId() {
        return data.getPIdInTree();
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * 0 for a root, one more for each parent above.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    @Override
    public int getItemType() {
        int level = getLevel();
        if (lastLevel < 0) {
            return isLeaf() ? -1 : level;
        }
        return level > lastLevel ? -1 : level;
    }
}

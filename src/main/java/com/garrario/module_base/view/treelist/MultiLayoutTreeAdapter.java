package com.garrario.module_base.view.treelist;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter for a tree, with one layout per item type (see TreeNode.getItemType;
 * subclasses register them in addItemTypes). It starts with the given nodes; a click on a node
 * with children expands it (its visible descendants are inserted below it) or collapses it.
 * Each row is indented by getTreeNodeMargin(level).
 */
public abstract class MultiLayoutTreeAdapter<T extends NodeId> extends BaseMultiItemQuickAdapter<TreeNode<T>, BaseViewHolder> {

    public MultiLayoutTreeAdapter(List<TreeNode<T>> dataSet) {
        super(dataSet);
        addItemTypes();
        setOnItemClickListener((adapter, view, position) -> expandOrCollapse(position));
    }

    /**
     * Registers the layout of each item type with addItemType.
     */
    protected abstract void addItemTypes();

    /**
     * Left indent of a row at this level, in pixels; none by default.
     */
    protected int getTreeNodeMargin(int level) {
        return 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TreeNode<T> treeNode) {
        holder.itemView.setPadding(getTreeNodeMargin(treeNode.getLevel()), holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
    }

    private void expandOrCollapse(int position) {
        TreeNode<T> node = getItem(position);
        if (node.isLeaf()) {
            return;
        }
        if (node.isExpand()) {
            List<TreeNode<T>> shown = TreeDataUtils.getNodeChildren(node);
            node.setExpand(false);
            getData().subList(position + 1, position + 1 + shown.size()).clear();
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, shown.size());
        } else {
            node.setExpand(true);
            List<TreeNode<T>> shown = TreeDataUtils.getNodeChildren(node);
            getData().addAll(position + 1, shown);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, shown.size());
        }
    }
}

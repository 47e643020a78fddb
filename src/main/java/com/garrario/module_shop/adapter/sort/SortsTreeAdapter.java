/*
 * Renders a category tree through MultiLayoutTreeAdapter, choosing one of three layouts from each
 * node's item type and indenting nodes below the top level. Every layout shows the category name.
 * Only level-1 rows also set their level icon, hiding it for leaves so it appears only on nodes
 * that have children.
 */
package com.garrario.module_shop.adapter.sort;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.treelist.MultiLayoutTreeAdapter;
import com.garrario.module_base.view.treelist.TreeNode;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.sort.FirstSortBean;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

public class SortsTreeAdapter extends MultiLayoutTreeAdapter<FirstSortBean> {
    public SortsTreeAdapter(List<TreeNode<FirstSortBean>> dataSet) {
        super(dataSet);
    }

    /**
     * 非顶级节点缩进15dp（px）
     */
    @Override
    protected int getTreeNodeMargin(int level) {
        // At a density of 3, this returns 45 px for every level above 0 and nothing for level 0.
        if (level != 0) {
            return DensityUtils.dp2px(15);
        }
        return 0;
    }

    @Override
    protected void addItemTypes() {
        // Type -1 is the leaf layout, and types 0 and 1 are the first and second levels. A node of
        // any other type gets no text in convert beyond what the base class binds.
        addItemType(-1, R.layout.shop_view_tree_leaf);
        addItemType(0, R.layout.shop_view_tree_level_0);
        addItemType(1, R.layout.shop_view_tree_level_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreeNode<FirstSortBean> treeNode) {
        super.convert(holder, treeNode);
        switch (treeNode.getItemType()) {
            //最后一级
            case -1:
                resolveLeaf(holder, treeNode);
                break;
            //第一级
            case 0:
                resolveLevel0(holder, treeNode);
                break;
            //第二级
            case 1:
                resolveLevel1(holder, treeNode);
                break;
        }
    }

    private void resolveLeaf(BaseViewHolder holder, TreeNode<FirstSortBean> treeNode) {
        holder.setText(R.id.textView_sort_name, treeNode.getData().getCategoryName());
    }

    private void resolveLevel0(BaseViewHolder holder, TreeNode<FirstSortBean> treeNode) {
        holder.setText(R.id.textView_sort_name, treeNode.getData().getCategoryName());
    }

    private void resolveLevel1(BaseViewHolder holder, TreeNode<FirstSortBean> treeNode) {
        holder.setText(R.id.textView_sort_name, treeNode.getData().getCategoryName());
        // setGone hides the icon when the node is a leaf and shows it otherwise.
        holder.setGone(R.id.level_icon,treeNode.isLeaf());
    }
}

/*
 * Turns a flat list of NodeId items into a forest of TreeNode objects and flattens a subtree for
 * display. Items are first indexed by id, then each node is linked under the node whose id matches
 * its parent id; getNodeChildren walks the resulting children lists depth first.
 */
package com.garrario.module_base.view.treelist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *    desc   :  树形结构帮助类
 */
public class TreeDataUtils {

    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> nodeList) {
        return convertDataToTreeNode(nodeList, -1);
    }


    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> nodeList, int lastAdapterDepth) {
        List<TreeNode<T>> treeNodeList = new ArrayList<>();
        Map<String, TreeNode<T>> idMapList = new HashMap<>();
        for (T node : nodeList) {
            TreeNode<T> treeNode = new TreeNode<>(node, lastAdapterDepth);
            treeNodeList.add(treeNode);
            // A repeated id overwrites the earlier entry, so children attach to the last node with
            // that id.
            idMapList.put(node.getIdInTree(), treeNode);
        }
        // 挂到父节点下的节点从根列表中移除
        Iterator<TreeNode<T>> iterator = treeNodeList.iterator();
        while (iterator.hasNext()) {
            TreeNode<T> node = iterator.next();
            TreeNode parent = idMapList.get(node.getPId());
            // Nodes whose parent id matches no item stay in the returned list as roots, in input
            // order; children are appended in input order too.
            if (parent != null) {
                parent.getChildren().add(node);
                node.setParent(parent);
                iterator.remove();
            }
        }
        return treeNodeList;
    }
    /**
     * get the children of a node, descending only into expanded non-leaf nodes
     */
    public static <T extends NodeId> List<TreeNode<T>> getNodeChildren(TreeNode<T> rootNode) {
        List<TreeNode<T>> treeNodes = new ArrayList<>();
        getRNodeChildren(treeNodes, rootNode);
        return treeNodes;
    }

    /**
     * Pre-order walk: for a child A that is expanded and has child A1, followed by a collapsed B,
     * the list becomes A, A1, B, and B's subtree is skipped.
     */
    private static <T extends NodeId> void getRNodeChildren(List<TreeNode<T>> mAllChildren, TreeNode<T> rootNode) {
        for (TreeNode<T> mTreeNode : rootNode.getChildren()) {
            mAllChildren.add(mTreeNode);
            if (mTreeNode.isExpand() && !mTreeNode.isLeaf())
                getRNodeChildren(mAllChildren, mTreeNode);

        }
    }
}

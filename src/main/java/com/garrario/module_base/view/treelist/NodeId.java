package com.garrario.module_base.view.treelist;

/**
 *    desc   : 节点id
 */
public interface NodeId {

    /**
     * 获取TreeNode  id
     */
    String getIdInTree();
    /**
     * 获取TreeNode 父节点 id
     */
    String getPIdInTree();
}

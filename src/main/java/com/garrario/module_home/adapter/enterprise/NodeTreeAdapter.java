/*
 * Tree list adapter with one node provider; every row type resolves to 1, which matches that
 * provider's view type. Also holds the payload used for partial expand/collapse refreshes.
 */
package com.garrario.module_home.adapter.enterprise;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeTreeAdapter extends BaseNodeAdapter {
    //展开收起时局部刷新用的payload
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public NodeTreeAdapter() {
        addNodeProvider(new NodeTreeProvider());
     }
    /**
    * 通过返回值来选择渲染对哪个Provider
    */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return 1;
    }
}

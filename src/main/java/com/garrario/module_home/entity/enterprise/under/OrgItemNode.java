package com.garrario.module_home.entity.enterprise.under;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One organisation in the tree of organisations under an organisation. level 1 is the top of the
 * tree and levelStr names the level (shown before the label). select marks the node the server
 * flags as the current one. A node with no children has a null childNode.
 */
public class OrgItemNode extends BaseExpandNode {
    private String orgId;
    private String label;
    private int level;
    private String levelStr;
    private boolean select;
    private List<OrgItemNode> childNode;

    public String getOrgId() {
        return orgId;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The children as the node adapter reads them: the same list instance, so nodes the adapter
     * adds or removes change this node.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<? extends BaseNode>) childNode;
    }
}

/*
 * Draws one organisation tree row from an OrgItemNode. It sets the label text, sizes it by level,
 * shows a marker icon on the right when the node is selected, and shows a plus/minus expander only
 * when the node has a child list. A payload refresh carrying
 * NodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD updates only the expander icon, leaving text and styling
 * untouched.
 */
package com.garrario.module_home.adapter.enterprise;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.under.OrgItemNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeTreeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the value NodeTreeAdapter.getItemType returns (1), or no row finds this
        // provider.
        return 1;
    }

    /**
     * 通过layoutId来选择渲染哪个layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.home_item_org_tree;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        // Assumes every node in the tree is an OrgItemNode; any other BaseNode fails this cast.
        OrgItemNode entity = (OrgItemNode) item;
        TextView text = helper.getView(R.id.tv_org);
        // Label is the level string, a colon, then the name, e.g. levelStr "A" with label "B"
        // shows "A:B".
        text.setText(entity.getLevelStr()+":"+entity.getLabel());

        // Level 1 rows are bold at 18sp; all deeper levels are normal weight at 16sp.
        if (entity.getLevel() == 1){//当为第一级
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }else {
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }

        Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.ic_org_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size first; otherwise the icon would have empty bounds.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        text.setCompoundDrawables(null,null,entity.isSelect()?rightDrawable:null,null);

        // A null child list hides the expander; a non-null list, even an empty one, shows it.
        if (entity.getChildNode() == null) {
            helper.setVisible(R.id.iv,false);
        } else {
            helper.setVisible(R.id.iv,true);
            setArrowSpin(helper,item, false);
        }

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper,@NotNull BaseNode data, @NotNull List<?> payloads) {
        // Each matching Integer payload redraws the expander; other payloads are ignored, so
        // nothing else in the row changes.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == NodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新箭头方向
                setArrowSpin(helper,data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper,BaseNode data, boolean isAnimate) {
        OrgItemNode entity = (OrgItemNode) data;
        ImageView imageView = helper.getView(R.id.iv);
           // Expanded nodes show the minus icon and collapsed nodes the plus icon.
           imageView.setImageResource(entity.isExpanded() ? R.mipmap.ic_tree_minus :  R.mipmap.ic_tree_add);
    }
}

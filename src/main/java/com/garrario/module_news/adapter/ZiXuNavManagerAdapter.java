/*
 * Binds channel names in a channel-management list, showing a delete icon for type 0 or an add
 * icon for any other type only while edit mode is on. Both icons are registered as child click
 * views so the owning screen receives their taps. startEdit and endEdit flip the mode and rebind
 * every row.
 */
package com.garrario.module_news.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_news.R;
import com.garrario.module_news.entity.ZiXunBean;

import org.jetbrains.annotations.NotNull;

public class ZiXuNavManagerAdapter extends BaseQuickAdapter<ZiXunBean, BaseViewHolder> {
    private RecyclerView.ItemDecoration gridDividerItemDecoration;
    /**
     * Fixed at construction; 0 selects the delete icon, any other value the add icon.
     */
    private int type = 0;
    private boolean mIsEdit;

    public ZiXuNavManagerAdapter(int type) {
        super(R.layout.base_item_nav_content);
        this.type = type;
        addChildClickViewIds(R.id.iv_nav_del);
        addChildClickViewIds(R.id.iv_nav_add);
    }

    public void startEdit() {
        mIsEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        mIsEdit=false;
        notifyDataSetChanged();
        // The RecyclerView is checked first because edit mode can end while the adapter is not
        // attached.
        if (getRecyclerView() != null) {
            getRecyclerView().removeItemDecoration(gridDividerItemDecoration);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ZiXunBean item) {
        int resId = 0;
        boolean visibility = false;
        if (type == 0) {
            resId = R.id.iv_nav_del;
            if (item.isFix()) {
                //固定的频道不可删除
                visibility = false;
            } else {
                //其他情况看当前是否在编辑状态, 在编辑状态就显示, 否则不显示
                visibility = mIsEdit;
            }
        } else {
            resId = R.id.iv_nav_add;
            visibility = mIsEdit;

        }
        // Only the icon chosen by type is toggled; this adapter never changes the other icon's
        // visibility.
        helper.setVisible(resId, visibility);
        helper.setText(R.id.tv_nav_content, item.getName());
    }
}

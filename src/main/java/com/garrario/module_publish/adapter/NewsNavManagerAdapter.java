/*
 * Lists channel items in one of two modes set by the constructor's type: mode 0 shows a delete
 * icon, any other value shows an add icon, each only while editing.
 */
package com.garrario.module_publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NewsClassList;

import org.jetbrains.annotations.NotNull;

public class NewsNavManagerAdapter extends BaseQuickAdapter<NewsClassList.CurrentTopNavCatListBean, BaseViewHolder> {
    private boolean mIsEdit;
    /**
     * 0 means the delete icon is used; any other value means the add icon.
     */
    private int type = 0;

    public NewsNavManagerAdapter(int type) {
        super(R.layout.base_item_nav_content);
        this.type = type;
        addChildClickViewIds(R.id.iv_nav_del);
        addChildClickViewIds(R.id.iv_nav_add);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsClassList.CurrentTopNavCatListBean item) {
        if (type == 0) {
            // Items flagged fixed never show the delete icon, even in edit mode.
            helper.setVisible(R.id.iv_nav_del, !item.isFix() && mIsEdit);
        } else {
            helper.setVisible(R.id.iv_nav_add, mIsEdit);
        }
        helper.setText(R.id.tv_nav_content, item.getName());
    }

    /**
     * Sets edit mode and rebinds all rows so the icons change at once.
     */
    public void startEdit() {
        mIsEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        mIsEdit = false;
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of strings, one per row, by writing each string unchanged into the row's text view;
 * the adapter starts with no data until the owning dialog supplies it.
 */
package app.dialog;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *    desc   : 底部选择弹窗适配器
 */
public final class BottomDialogAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {

    public BottomDialogAdapter(ShareOptions options) {
        super(R.layout.base_bottom_dialog_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        holder.setText(io.rong.sight.R.id.tv_content, s);
    }

}

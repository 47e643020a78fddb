/*
 * Shows each string as the text of a row and, when the string contains one, keeps a tag parsed
 * from it. Taps on the text view are reported as child clicks.
 */
package app.dialog;

import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *    desc   : 底部列表项适配器
 */
public final class ListItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {

    public ListItemAdapter(ListItemOptions options) {
        super(R.layout.base_bottom_dialog_list_item, null);
        addChildClickViewIds(io.rong.sight.R.id.tv_content);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {

        // Splits on every hyphen. For example, "a-b" shows a and tags it b, "a" sets no tag, and
        // anything after a second hyphen is ignored.
        String[] data = (s.split("-"));

        TextView mTvTime = (TextView) holder.getView(io.rong.sight.R.id.tv_content);

        mTvTime.setText(data[0]);

        if(data.length > 1){
            mTvTime.setTag(data[1]);
        }

    }
}

/*
 * Adapter that binds each ShareItem's icon and title into one share-list row.
 */
package app.dialog;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 分享item adapter
 */
public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {


    public ShareAdapter() {
        // Starts with no data; the owning dialog supplies the list later through setList.
        super(R.layout.base_list_item_share, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareItem shareItem) {
        // The chained setters fill the image and text views of the same row.
        helper.setImageDrawable(R.id.iv_share_image, shareItem.icon)
                .setText(R.id.tv_share_text, shareItem.title);
    }
}

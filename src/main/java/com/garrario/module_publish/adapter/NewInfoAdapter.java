/*
 * Binds news rows with a title, a content line and an image; taps on the row layout go to the
 * adapter's child click listener.
 */
package com.garrario.module_publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NewsInfoBean;

import org.jetbrains.annotations.NotNull;

public class NewInfoAdapter extends BaseQuickAdapter<NewsInfoBean, BaseViewHolder> {

    public NewInfoAdapter() {
        super(R.layout.publish_item_news_info);
        addChildClickViewIds(R.id.layout_news);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsInfoBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle()).setText(R.id.tv_news_content, item.getContent());
        // The image loads through the background loader, which takes the default background
        // picture as its fallback image.
        PhotoUtil.loadBgDefaultImg((ImageView) helper.getView(R.id.iv_news_img), item.getImage());
    }
}

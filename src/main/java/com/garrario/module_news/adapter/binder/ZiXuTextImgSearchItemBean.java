/*
 * A binder for text-and-image search results that adds no behaviour of its own; convert simply
 * hands off to ZiXuTextImgItemBinder.
 */
package com.garrario.module_news.adapter.binder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_news.entity.ZiXuTextImgBean;

import org.jetbrains.annotations.NotNull;

public class ZiXuTextImgSearchItemBean extends ZiXuTextImgItemBinder {

    @Override
    public void convert(@NotNull BaseViewHolder helper, ZiXuTextImgBean data) {
        super.convert(helper, data);
    }
}

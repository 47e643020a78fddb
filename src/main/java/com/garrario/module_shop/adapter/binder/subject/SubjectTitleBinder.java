package com.garrario.module_shop.adapter.binder.subject;

import android.text.TextUtils;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.util.ViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a plain string as a section title spanning the full width of the staggered grid.
 */
public class SubjectTitleBinder extends QuickItemBinder<String> {

    @Override
    public int getLayoutId() {
        return R.layout.shop_subject_item_title;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String title) {
        ViewUtil.setStaggeredFullScreen(holder.itemView);
        // A null or empty title clears the text, so a recycled holder does not keep its previous
        // title.
        if (!TextUtils.isEmpty(title)) {
            holder.setText(R.id.tv_item_title, title);
        } else {
            holder.setText(R.id.tv_item_title, "");
        }
    }
}

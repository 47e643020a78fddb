/*
 * Shows a single full image row. A SingleImageTop wraps one image URL, and convert loads that URL
 * into the row's image view through PhotoUtil's default-background loader.
 */
package com.garrario.module_shop.adapter.binder;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class SingleImageBinder extends QuickItemBinder<SingleImageBinder.SingleImageTop> {

    /**
     * Mutable holder for the URL. convert reads the field directly, so a change made through
     * setUrl appears only when the row is bound again.
     */
    public static class SingleImageTop {
        String url;

        public SingleImageTop(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SingleImageTop item) {
        PhotoUtil.loadBgDefaultImg(((ImageView) holder.getView(R.id.iv_content)), item.url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_single_img_binder;
    }


}

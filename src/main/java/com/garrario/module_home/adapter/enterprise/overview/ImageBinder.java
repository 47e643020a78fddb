/*
 * Binds a String into an image row: convert passes it together with the iv_content view to
 * PhotoUtil.loadBgDefaultImg, and getLayoutId gives the layout that holds that view.
 */
package com.garrario.module_home.adapter.enterprise.overview;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class ImageBinder extends QuickItemBinder<String> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, String data) {
        PhotoUtil.loadBgDefaultImg((ImageView) helper.getView(R.id.iv_content), data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_binder_img;
    }
}

/*
 * Binds a list item whose data is an image string, loading it through
 * AppUtils.loadImageWithPlaceholder with a default placeholder. The cast assumes every item given
 * to this binder is a String.
 */
package app.home.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import app.attrs.AppUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.recognizer.R;

public class ImageBinder extends QuickItemBinder {

    @Override
    public void convert(BaseViewHolder viewHolder, Object data) {
        String img = (String)data;
        AppUtils.loadImageWithPlaceholder(getContext(),
                (ImageView) viewHolder.getView(R.id.iv_content),img,cn.rongcloud.im.R.mipmap.bg_default_new_origin);

    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.home_item_binder_img;
    }
}

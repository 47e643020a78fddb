/*
 * Binds horizontal menu entries, each shown as a title text and an icon. The icon is loaded
 * through AppUtils with a default mipmap as its placeholder image.
 */
package app.home.list;

import app.attrs.AppUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.home.HorizontalKingListBean;

public class KingMenuAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public KingMenuAdapter() {
        super(R.layout.home_list_fragment_head_king_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        HorizontalKingListBean item = (HorizontalKingListBean) o;
        helper.setText(R.id.tv_Title, item.getName());
        ImageView ivMenuImg = helper.getView(R.id.iv_menu_img);
        // The default mipmap is handed over as the placeholder for this icon load.
        AppUtils.loadImageWithPlaceholder(getContext(), ivMenuImg, item.getIcon(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
    }
}

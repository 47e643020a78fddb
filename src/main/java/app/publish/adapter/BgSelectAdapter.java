/*
 * Binds each background option to a list row: a check icon reflects the bean's isCheck flag, and
 * the image at its path is loaded with a default placeholder. Taps on the fl_layout child reach
 * the owner through the adapter's child-click callback.
 */
package app.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.ActivityBgBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BgSelectAdapter extends BaseQuickAdapter {
    public BgSelectAdapter() {
        super(R.layout.publish_list_item_bg, null);
        addChildClickViewIds(cn.rongcloud.im.R.id.fl_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        ActivityBgBean item=(ActivityBgBean) data;
        ImageView ivSelect=holder.getView(R.id.iv_select);
        // The icon comes only from the bean's flag, so changing the selection means updating
        // isCheck and rebinding the row.
        ivSelect.setImageResource(item.isCheck()?cn.rongcloud.im.R.drawable.check_select:cn.rongcloud.im.R.drawable.un_check_select);
        AppUtils.loadImageWithPlaceholder(getContext(),holder.getView(cn.rongcloud.im.R.id.iv_img),
                item.getPath(), cn.rongcloud.im.R.mipmap.bg_default_new_origin);
    }
}

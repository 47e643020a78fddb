/*
 * Binds each user to a row that shows the head picture, loaded with a default head placeholder,
 * and the user name. It registers no child-click ids, and any item that is not a UserBean fails
 * the cast in convert.
 */
package app.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.UserBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ZanUserAdapter extends BaseQuickAdapter {
    public ZanUserAdapter() {
        super(R.layout.publish_item_novelty_zan, null);
    }
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        UserBean item = (UserBean)data;
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView)holder.getView(R.id.iv_head), item.getHeadPicture(),
                cn.rongcloud.im.R.mipmap.bg_default_head);
        holder.setText(io.rong.recognizer.R.id.tv_name, item.getUserName());
    }
}

/*
 * Binds ActivityDetailsBean.ParticipateInfo rows of a participant roster. Each row shows the
 * participant's name and loads their picture, with a default head image as placeholder.
 */
package app.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.ActivityDetailsBean;

import app.attrs.AppUtils;

public class RosterAdapter extends BaseQuickAdapter {
    public RosterAdapter() {
        // Passing null starts the adapter with no rows; no child views are registered for clicks.
        super(R.layout.publish_list_item_roster,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ActivityDetailsBean.ParticipateInfo liveTypeBean  = (ActivityDetailsBean.ParticipateInfo) item;
        helper.setText(io.rong.recognizer.R.id.tv_name,liveTypeBean.getName());

        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) helper.getView(cn.rongcloud.im.R.id.iv_img), liveTypeBean.getPic(), cn.rongcloud.im.R.mipmap.bg_default_head);

    }
}

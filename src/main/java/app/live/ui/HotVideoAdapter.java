package app.live.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HotVideoBean;

import a.a.a.a.a.a_2;
import app.attrs.AppUtils;

/**
 * Binds HotVideoBean rows into the layout given to the constructor. That layout must contain every
 * view id set here.
 */
public class HotVideoAdapter extends a_2 {

    public HotVideoAdapter(int layoutId) {
        super(layoutId, null);
        d(R.id.iv_live_logo);
    }

    @Override
    public void m(BaseViewHolder holder, Object rawData) {
        // Items must be HotVideoBean, or the cast throws.
        HotVideoBean bean = (HotVideoBean) rawData;
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_summary, bean.getSummary());
        ImageView imageView = holder.getView(R.id.iv_live_logo);
        AppUtils.loadImageWithPlaceholder(p(),imageView, bean.getFirstPicPath(), R.mipmap.live_living_default_image);
        holder.setText(R.id.tv_person_num, bean.getTotal());
        holder.setText(R.id.tv_start_time, p().getString(R.string.live_publish_time_formatter, bean.getPublishTime()));
        holder.setText(R.id.tv_duration, bean.getSduration());
        holder.setText(R.id.tv_summary, bean.getSummary());
    }
}

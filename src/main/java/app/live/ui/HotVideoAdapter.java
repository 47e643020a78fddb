/*
 * Binds HotVideoBean items into a row whose layout id is chosen by the caller. It loads the cover
 * with a placeholder and fills in the title, summary, viewer total, publish time and duration
 * text.
 */
package app.live.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HotVideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.attrs.AppUtils;

public class HotVideoAdapter extends BaseQuickAdapter {

    /**
     * The list starts as null, so the adapter stays empty until data is supplied. Taps on the
     * cover go to the child-click listener.
     */
    public HotVideoAdapter(int layoutId) {
        super(layoutId, null);
        addChildClickViewIds(R.id.iv_live_logo);
    }

    @Override
    public void convert(BaseViewHolder holder, Object rawData) {
        // Every item must be a HotVideoBean, or the cast throws.
        HotVideoBean bean = (HotVideoBean) rawData;
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_summary, bean.getSummary());
        ImageView imageView = holder.getView(R.id.iv_live_logo);
        AppUtils.loadImageWithPlaceholder(getContext(),imageView, bean.getFirstPicPath(), R.mipmap.live_living_default_image);
        holder.setText(R.id.tv_person_num, bean.getTotal());
        holder.setText(R.id.tv_start_time, getContext().getString(R.string.live_publish_time_formatter, bean.getPublishTime()));
        holder.setText(R.id.tv_duration, bean.getSduration());
        holder.setText(R.id.tv_summary, bean.getSummary());
    }
}

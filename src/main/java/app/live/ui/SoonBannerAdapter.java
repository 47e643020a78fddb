/*
 * Renders upcoming-live banner pages from HomeLiveItemBean items. Each real page compares its
 * start with now through AppUtils.calcTimeDifference and takes one of three looks. These are a
 * countdown driven by CountdownTask, a bold "preparing" label once the start has passed, or the
 * plain start time for starts further off. Taps on a real page's cover go through
 * LiveItemClickListener to this adapter's listener.
 */
package app.live.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HomeLiveItemBean;

import java.util.List;

import app.attrs.AppUtils;

public class SoonBannerAdapter extends com.youth.banner.adapter.BannerAdapter {
    public interface BannerItemListener{
    }
    /**
     * This is fixed at construction and read by LiveItemClickListener on each tap. It may be null,
     * in which case taps are ignored.
     */
    public final BannerItemListener listener;

    public SoonBannerAdapter(List<HomeLiveItemBean> data,
                             BannerItemListener listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return new SoonBannerHolder(com.youth.banner.util.BannerUtils.getView(parent, R.layout.live_item_soon_banner));
    }

    @Override
    public void onBindView(Object srcHolder, Object data, int position, int pageSize) {
        SoonBannerHolder holder = (SoonBannerHolder) srcHolder;
        HomeLiveItemBean bannerItem = (HomeLiveItemBean) data;
        // Room id "-1" is a placeholder page. Its content is hidden, the empty image is shown, and
        // the click listener is cleared.
        if("-1".equals(bannerItem.getRoomId())){
            holder.contentLayout.setVisibility(View.GONE);
            holder.cover.setImageResource(R.mipmap.live_soon_empty_img);
            holder.cover.setOnClickListener(null);
        }else{
            AppUtils.loadImageWithPlaceholder(holder.cover.getContext(),holder.cover,bannerItem.getLiveMap(), R.mipmap.live_soon_living_default_image);
            holder.title.setText(bannerItem.getLiveName());
            holder.summary.setText(bannerItem.getLiveIntroduction());
            holder.contentLayout.setVisibility(View.VISIBLE);
            String startTime = bannerItem.getLiveStartTimeStr();


            // Both this bind and CountdownTask treat a positive diff as not yet started. The
            // formatted start time written next is hidden or overwritten by the first two branches
            // below.
            long diff = AppUtils.calcTimeDifference(startTime, bannerItem.getDiffTime());
            holder.startTime.setText(holder.itemView.getContext().getString(
                    R.string.live_start_time_formatter,
                    bannerItem.getLiveStartTimeStr()));


            // The bound is 3 * 86,400,000 = 259,200,000, which is three days in milliseconds. A
            // diff of 3,600,000 shows the countdown, 0 shows preparing, and 300,000,000 keeps the
            // plain start time.
            if (diff < 3 * (60 * 60 * 1000 * 24L) && diff > 0) { // 72h以内的直播才显示
                holder.startTime.setVisibility(View.GONE);
                holder.countdownLabel.setVisibility(View.VISIBLE);
                holder.countdown.setVisibility(View.VISIBLE);
                // The posted task runs on the UI thread and then posts itself again every second
                // until diff is no longer positive.
                holder.countdown.post(new CountdownTask(this, holder,startTime, bannerItem));
            }else if(diff<=0){
                holder.startTime.setVisibility(View.VISIBLE);
                holder.startTime.setText(R.string.live_is_prepare);
                holder.startTime.getPaint().setFakeBoldText(true);
                holder.startTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_soon_wait_icon,0,0,0);
                holder.countdownLabel.setVisibility(View.GONE);
                holder.countdown.setVisibility(View.GONE);
            } else {
                holder.countdownLabel.setVisibility(View.GONE);
                holder.countdown.setVisibility(View.GONE);
                holder.startTime.setVisibility(View.VISIBLE);
                // Bold text and the wait icon are cleared because a recycled holder may last have
                // shown the preparing look.
                holder.startTime.getPaint().setFakeBoldText(false);
                holder.startTime.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }


            // Only real pages get a click listener here; the placeholder branch removes it.
            holder.cover.setOnClickListener(new LiveItemClickListener(this, position,bannerItem));
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The holder must be one created by onCreateHolder(), or the cast throws.
        super.onViewDetachedFromWindow((SoonBannerHolder) holder);
    }

    /**
     * Caches the views of live_item_soon_banner once per holder. Both onBindView and CountdownTask
     * write to these fields.
     */
    public static class SoonBannerHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView startTime;
        public TextView countdown;
        public TextView countdownLabel;
        public View contentLayout;
        public TextView summary;

        public SoonBannerHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_live_logo);
            title = itemView.findViewById(R.id.tv_title);
            startTime = itemView.findViewById(R.id.tv_start_time);
            countdown = itemView.findViewById(R.id.tv_count_time);
            countdownLabel = itemView.findViewById(R.id.tv_count_time_text);
            contentLayout = itemView.findViewById(R.id.content_layout);
            summary = itemView.findViewById(R.id.tv_summary);
        }
    }
}

/*
 * Runs the once-per-second countdown on an upcoming-live banner page. SoonBannerAdapter posts an
 * instance to the holder's countdown view. Each run rewrites the remaining time and, while the
 * start is still ahead, posts itself again one second later. Once the start is reached, it
 * switches the page to the same bold "preparing" look that SoonBannerAdapter applies when the
 * start has already passed.
 */
package app.live.ui;

import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.entity.HomeLiveItemBean;

import com.blankj.utilcode.util.TimeUtils;
import app.attrs.AppUtils;

public class CountdownTask implements Runnable {
    public final SoonBannerAdapter.SoonBannerHolder holder;
    public final String liveStartTime;
    public final HomeLiveItemBean bean;

    public CountdownTask(SoonBannerAdapter adapter,
                  SoonBannerAdapter.SoonBannerHolder holder,
                  String startTime,
                  HomeLiveItemBean bean) {
        this.holder = holder;
        this.liveStartTime = startTime;
        this.bean = bean;
    }

    @Override
    public void run() {
        // getFitTimeSpan measures from now to the start time, with both parsed as yyyy-MM-dd
        // HH:mm:ss, and shows at most four units.
        holder.countdown.setText(TimeUtils.getFitTimeSpan(liveStartTime, TimeUtils.getNowString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"), 4));
        long diff = AppUtils.calcTimeDifference(liveStartTime, bean.getDiffTime());
        if (diff > 0) {
            // Only a positive difference posts the task again, so the countdown stops by itself at
            // the start time.
            holder.countdown.postDelayed(this, 1000L);
        }
        if (diff <= 0) {
            holder.startTime.setVisibility(View.VISIBLE);
            holder.startTime.setText(R.string.live_is_prepare);
            holder.startTime.getPaint().setFakeBoldText(true);
            holder.startTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_soon_wait_icon, 0, 0, 0);
            holder.countdownLabel.setVisibility(View.GONE);
            holder.countdown.setVisibility(View.GONE);
        }
    }
}

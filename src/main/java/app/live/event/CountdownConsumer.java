/*
 * Handles each tick of the one-second stream that LiveDetailObserver starts, refreshing the
 * pre-live screen. It recomputes the time left until the start and reveals the enter-room button
 * when less than ten minutes remain. Until the start it shows the remaining time; once the start
 * is reached it stops the stream and switches to the preparing state.
 */
package app.live.event;

import android.view.View;

import app.attrs.AppUtils;
import app.common.DateFormats;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LiveSoonDetailActivity;

/**
 * 倒计时消费者
 *
 * @see LiveDetailObserver#onChanged 中 requestDisposable
 *
 * 功能：
 * - 每秒消费一次
 * - 计算剩余时间
 * - 更新状态文本
 * - 剩余不足 10 分钟时显示进房按钮
 */
public final class CountdownConsumer implements io.reactivex.functions.Consumer {

    public final LiveSoonDetailActivity activity;
    public final String startTime;

    public CountdownConsumer(LiveSoonDetailActivity activity, String startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object tick) {
        // The server-minus-local offset that LiveDetailObserver stored on the item is passed with
        // startTime to get the milliseconds left.
        long difference = AppUtils.calcTimeDifference(startTime, activity.liveItem.getDiffTime());
        // 600000 ms is ten minutes; showEnterRoomButton is called again on every tick below that,
        // not only the first.
        if (difference < 600000) {
            activity.showEnterRoomButton();
        }
        if (difference <= 0) {
            io.reactivex.disposables.Disposable disposable = activity.requestDisposable;
            // Disposing ends the interval so no further ticks arrive after the start time; the
            // field is cleared once it is disposed.
            if (disposable != null) {
                disposable.dispose();
                activity.requestDisposable = null;
            }
            activity.findViewById(R.id.tv_count_time).setVisibility(View.GONE);
            activity.backgroundImage.setImageResource(R.mipmap.live_soon_wait_icon);
            activity.statusView.setText(R.string.live_is_prepare);
        } else {
            String remaining = DateFormats.formatRemaining(startTime, DateFormats.currentTime(), DateFormats.getDatePattern(), 4);
            activity.statusView.setText(remaining);
        }
    }
}

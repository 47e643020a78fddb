/*
 * Watches the live room message list and records, once scrolling settles, whether it rests at the
 * bottom. That result sets the activity's autoScroll flag, which MessageInsertObserver reads,
 * along with the view model's bottom state and unread count.
 */
package app.live.event;

import androidx.recyclerview.widget.RecyclerView;

import app.live.room.LiveRoomViewModel;

import com.garrario.module_live.activity.LivingActivity;

/**
 * 滚动监听器
 *
 * 功能：
 * - 滚动停止时判断是否位于底部
 * - 位于底部时清零未读消息数量
 */
public class LivingScrollListener extends RecyclerView.OnScrollListener {

    public final LivingActivity activity;

    public LivingScrollListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            // The check runs only after scrolling stops.
            case RecyclerView.SCROLL_STATE_IDLE:
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // it is at the bottom.
                boolean canScroll = recyclerView.canScrollVertically(1);
                activity.autoScroll = !canScroll;
                LiveRoomViewModel viewModel = activity.viewModel;
                if (!activity.autoScroll) {
                    viewModel.isAtBottom = false;
                } else {
                    viewModel.isAtBottom = true;
                    // Resting at the bottom counts every message as seen, so unreadCount is reset
                    // to 0.
                    viewModel.unreadCount.setValue(0);
                }
                break;
        }
    }
}

/*
 * Switches the chat list between all messages and the highlighted subset when a tab is clicked,
 * and resets the unread count to zero.
 */
package app.live.event;

import app.live.room.LiveRoomViewModel;

import com.garrario.module_live.activity.LivingActivity;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class LivingTabSelectListener implements TabSegment.OnTabClickListener {
    public final LivingActivity activity;

    public LivingTabSelectListener(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int index) {
        LiveRoomViewModel viewModel = this.activity.viewModel;
        // Only index 1 selects the filtered list; any other index, for example 0 or 2, shows all
        // messages.
        boolean hostOnly = true;
        if (index != 1) {
            hostOnly = false;
        }
        viewModel.isFilterMode = hostOnly;
        viewModel.messagesLiveData.setValue(hostOnly ? viewModel.highlightedMessages : viewModel.messages);
        viewModel.unreadCount.setValue(0);
    }
}

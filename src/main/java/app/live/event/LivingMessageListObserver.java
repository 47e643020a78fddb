/*
 * Puts the emitted message list into the chat adapter, redraws it and scrolls to the last message.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import app.live.ui.LiveMessageAdapter;

import com.garrario.module_live.activity.LivingActivity;

import java.util.List;

public final class LivingMessageListObserver implements Observer {
    public final LivingActivity activity;

    public LivingMessageListObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object messages) {
        List list = (List) messages;
        LiveMessageAdapter adapter = activity.messageAdapter;
        // The adapter takes the emitted list itself as its data, and notifyDataSetChanged then
        // redraws every row.
        adapter.messages = list;
        adapter.notifyDataSetChanged();
        // For an empty list the index passed is -1.
        activity.scrollToPosition(list.size() - 1);
    }
}

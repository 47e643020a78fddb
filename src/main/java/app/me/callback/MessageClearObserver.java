/*
 * After messages are cleared, resets the screen to page 0 with load state 1, empties the adapter
 * and fetches messages again; the delivered string is ignored.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SysMessageActivity;

public final class MessageClearObserver implements Observer<String> {

    public final SysMessageActivity activity;

    public MessageClearObserver(SysMessageActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable String data) {
        activity.initialPage = 0;
        activity.loadState = 1;
        activity.setAdapterData(null);
        activity.loadMessages();
    }
}

/*
 * Keeps a reference to the live room activity and serves as the message adapter's listener without
 * adding behaviour of its own.
 */
package app.live.event;

import app.live.ui.LiveMessageAdapter;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingAdapterCallback implements LiveMessageAdapter.MessageListener {
    public final LivingActivity activity;

    public LivingAdapterCallback(LivingActivity activity) {
        this.activity = activity;
    }

}

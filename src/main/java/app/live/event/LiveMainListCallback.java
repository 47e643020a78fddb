/*
 * Keeps a reference to the live list activity and serves as the banner adapter's item listener,
 * adding no behaviour of its own.
 */
package app.live.event;

import app.live.ui.SoonBannerAdapter;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainListCallback implements SoonBannerAdapter.BannerItemListener {
    public final LiveMainListActivity activity;

    public LiveMainListCallback(LiveMainListActivity activity) {
        this.activity = activity;
    }

}

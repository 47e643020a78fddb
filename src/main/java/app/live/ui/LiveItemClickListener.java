/*
 * Handles a tap on an upcoming-live banner cover by sending that page's bean to the owning
 * activity as room-item action 2.
 */
package app.live.ui;

import android.view.View;

import com.garrario.module_live.entity.HomeLiveItemBean;

import app.live.event.LiveMainListCallback;

public final class LiveItemClickListener implements View.OnClickListener {
    public final SoonBannerAdapter adapter;
    public final int position;
    public final HomeLiveItemBean bean;

    public LiveItemClickListener(SoonBannerAdapter adapter, int position, HomeLiveItemBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        SoonBannerAdapter.BannerItemListener listener = adapter.listener;
        // A banner adapter without a listener ignores the tap. A non-null listener must be a
        // LiveMainListCallback, or the cast throws.
        if (listener != null) {
            ((LiveMainListCallback) listener).activity.onRoomItemAction(2, bean);
        }
    }

}

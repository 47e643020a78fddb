/*
 * Subscriber that publishes each received HomeLiveItemBean to the owner's recommendedLive
 * LiveData, where observers pick up the recommended live item.
 */
package app.live.room;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_live.entity.HomeLiveItemBean;

public class HomeItemCallback extends BaseSubscriber<HomeLiveItemBean> {
    public final LiveRoomViewModel owner;

    public HomeItemCallback(LiveRoomViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onData(HomeLiveItemBean data) {
        owner.recommendedLive.setValue(data);
    }
}

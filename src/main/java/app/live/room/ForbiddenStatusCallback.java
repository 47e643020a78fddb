/*
 * Subscriber that turns a ForbiddenBean into the owner's discussion state. An all-users mute sets
 * 2 and takes precedence. A mute of only this user sets isUserForbidden and sets 1 only when no
 * all-users mute is present.
 */
package app.live.room;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_live.entity.ForbiddenBean;

public class ForbiddenStatusCallback extends BaseSubscriber<ForbiddenBean> {
    public final LiveRoomViewModel owner;

    public ForbiddenStatusCallback(LiveRoomViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onData(ForbiddenBean data) {
        if (data.isForbiddenAllFlag()) {
            owner.discussStatus.setValue(2);
        }
        if (data.isForbiddenUserFlag()) {
            owner.isUserForbidden = true;
            if (!data.isForbiddenAllFlag()) owner.discussStatus.setValue(1);
        }
    }
}

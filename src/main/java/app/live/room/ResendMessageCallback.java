/*
 * Subscriber that, on a successful String result, adds the stored RoomMessage to the owner's chat
 * as the user's own message. Passing isSelf true lets it through the self-sender filter in
 * addChatMessage.
 */
package app.live.room;

import app.net.subscriber.BaseSubscriber;
import app.socket.message.RoomMessage;

public class ResendMessageCallback extends BaseSubscriber<String> {
    public final LiveRoomViewModel owner;
    public final RoomMessage message;

    public ResendMessageCallback(LiveRoomViewModel owner, RoomMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onData(String data) {
        owner.addChatMessage(this.message, true);
    }
}

/*
 * Timer tick handler that runs one status check for the stored room; checkRoomStatus then decides
 * whether to schedule the next tick.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class RoomStatusConsumer implements Consumer {
    public final LiveHomeViewModel viewModel;
    public final String roomId;

    public RoomStatusConsumer(LiveHomeViewModel viewModel, String roomId) {
        this.viewModel = viewModel;
        this.roomId = roomId;
    }

    @Override
    public final void accept(Object tick) {
        viewModel.checkRoomStatus(roomId);
    }
}

/*
 * Timer tick handler for the live room view model: it sets the live status to 1, then disposes and
 * clears the timer, so it acts once.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class LiveStatusConsumer implements Consumer {
    public final LiveRoomViewModel viewModel;

    public LiveStatusConsumer(LiveRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object tick) {
        viewModel.liveStatus.setValue(1);
        viewModel.timerDisposable.dispose();
        viewModel.timerDisposable = null;
    }
}

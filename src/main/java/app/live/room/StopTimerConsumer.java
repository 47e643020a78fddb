/*
 * On the first timer tick, clears the view model's starting flag so enterRoom accepts taps again,
 * then disposes and drops that timer.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class StopTimerConsumer implements Consumer {
    public final LiveHomeViewModel viewModel;

    public StopTimerConsumer(LiveHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object tick) {
        viewModel.starting = false;
        viewModel.disposable.dispose();
        viewModel.disposable = null;
    }
}

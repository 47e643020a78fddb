/*
 * Consumer that ignores its emitted value and, on each emission, calls startPlayLogic and then
 * startTick on the LiveVideoView, in that order.
 */
package app.live.player;

import com.garrario.module_live.widget.LiveVideoView;

import io.reactivex.functions.Consumer;

public final class PlayStartConsumer implements Consumer {
    public final LiveVideoView liveVideoView;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object tick) {
        liveVideoView.startPlayLogic();
        liveVideoView.startTick();
    }

    public PlayStartConsumer(LiveVideoView liveVideoView) {
        this.liveVideoView = liveVideoView;
    }
}

/*
 * RxJava consumer, run on each tick, that compares the elapsed tick time with the player's
 * reported position to keep live playback near the stream edge. The gap measured on the first
 * non-zero position is stored in tickCount as a baseline. Later growth of the gap beyond that
 * baseline picks one of three actions: normal speed, 1.1x speed, or a full restart of the player.
 * The tick value and the baseline are both kept in fields of LiveVideoView.
 */
package app.live.player;

import app.util.AppUtils;

import com.garrario.module_live.widget.LiveVideoView;

import io.reactivex.functions.Consumer;

public final class PlayProgressConsumer implements Consumer {
    public final LiveVideoView liveVideoView;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Long tick = (Long) value;
        // The tick value times 1000 is stored as elapsed milliseconds. For example, tick 12 gives
        // 12000 in errorCount, which the checks below treat as the expected playback time.
        liveVideoView.errorCount = (int) (tick.longValue() * 1000);
        if (!(liveVideoView.getCurrentPlayer().getGSYVideoManager() == null || liveVideoView.getCurrentPlayer().getGSYVideoManager().getPlayer() == null)) {
            int currentPositionWhenPlaying = (int) liveVideoView.getCurrentPlayer().getCurrentPositionWhenPlaying();
            com.blankj.utilcode.util.LogUtils.d(AppUtils.concatStringInt("LiveVideoView player position=", currentPositionWhenPlaying), AppUtils.stringToBuilder("duration is =").append(liveVideoView.errorCount).toString(), AppUtils.stringToBuilder("firstDiff = ").append(liveVideoView.tickCount).toString());
            if (currentPositionWhenPlaying != 0) {
                if (liveVideoView.tickCount == 0 && currentPositionWhenPlaying > 0) {
                    // The baseline offset is recorded once, while tickCount is still 0. For
                    // example, errorCount 3000 and position 1200 give tickCount 1800, and every
                    // later drift is measured against it.
                    liveVideoView.tickCount = liveVideoView.errorCount - currentPositionWhenPlaying;
                }
                // Far behind the live edge: restart playback; slightly behind: play faster to catch up
                if (liveVideoView.errorCount - currentPositionWhenPlaying - liveVideoView.tickCount <= 5000 || !liveVideoView.getCurrentPlayer().getGSYVideoManager().isPlaying()) {
                    // Drift beyond the baseline of more than one second switches to 1.1x. For
                    // example, errorCount 10000, position 7000 and tickCount 1800 give 3000 >
                    // 2800, so speed goes to 1.1. Drift of up to one second returns to 1.0. Each
                    // setSpeedPlaying call is skipped when the speed already matches.
                    if (((long) (liveVideoView.errorCount - currentPositionWhenPlaying)) > liveVideoView.tickCount + 1000L) {
                        StringBuilder builder = AppUtils.stringToBuilder("duration=");
                        AppUtils.appendFourValues(builder, liveVideoView.errorCount, ",position=", currentPositionWhenPlaying, ",firstDiff=");
                        com.blankj.utilcode.util.LogUtils.d(builder.append(liveVideoView.tickCount).toString());
                        if (liveVideoView.getSpeed() != 1.1f) {
                            liveVideoView.getCurrentPlayer().setSpeedPlaying(1.1f, true);
                        }
                    } else if (liveVideoView.getSpeed() != 1.0f) {
                        liveVideoView.getCurrentPlayer().setSpeedPlaying(1.0f, true);
                    }
                } else {
                    StringBuilder builder = AppUtils.stringToBuilder("duration=");
                    AppUtils.appendFourValues(builder, liveVideoView.errorCount, ",position=", currentPositionWhenPlaying, ",firstDiff=");
                    com.blankj.utilcode.util.LogUtils.d(builder.append(liveVideoView.tickCount).toString());
                    // This branch runs only when drift exceeds 5000 ms while the player is
                    // playing. The tick is cancelled first, then the player is paused, released
                    // and restarted from position 0.
                    liveVideoView.cancelTick();
                    liveVideoView.getCurrentPlayer().onVideoPause();
                    liveVideoView.getCurrentPlayer().release();
                    liveVideoView.getCurrentPlayer().setSeekOnStart(0);
                    liveVideoView.getCurrentPlayer().startAfterPrepared();
                }
            }
        }
    }

    public PlayProgressConsumer(LiveVideoView liveVideoView) {
        this.liveVideoView = liveVideoView;
    }
}

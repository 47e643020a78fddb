package player.core;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The app's hold on the shared video player (GSYVideoManager): back out of full screen, pause,
 * release, mute, and which list item plays.
 */
public final class BackPressHandler {

    private static final BackPressHandler INSTANCE = new BackPressHandler();

    /** Adapter position of the list item that plays, -1 when none. */
    public int currentPosition = -1, playingPosition = -1;
    /** Play state of that item ("Play" while it plays). */
    public String state = "", playState = "";
    public boolean needMute;

    private BackPressHandler() {
    }

    public static BackPressHandler getInstance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        GSYVideoManager.instance().setNeedMute(needMute);
    }

    /** Clears the playing item, and releases every player when asked. */
    public void release(boolean releaseVideos) {
        currentPosition = playingPosition = -1;
        state = playState = "";
        if (releaseVideos) {
            releaseAll();
        }
    }

    /** True when a full-screen player took the back press (and left full screen). */
    public static boolean handleBack(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    public static boolean isFullScreen(Activity activity) {
        return GSYVideoManager.isFullState(activity);
    }

    public static boolean isActivityInForeground(Activity activity) { return isFullScreen(activity); }

    public static void stopPlaying() {
        GSYVideoManager.onPause();
    }

    public static void stopPlay() { stopPlaying(); }
    public static void cancel() { stopPlaying(); }

    public static void releaseAll() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void release() { releaseAll(); }
    public static void destroy() { releaseAll(); }

    /** Forgets the playing item and the mute choice. */
    public static void reset() {
        INSTANCE.release(false);
        INSTANCE.needMute = false;
    }

    /** A player reported prepared, seek done or completion. */
    public static void onPlaybackEvent() {
        LogUtils.d("video playback event");
    }
}

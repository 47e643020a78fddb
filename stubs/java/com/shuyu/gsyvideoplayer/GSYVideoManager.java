// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): the one shared "media
// player" all player views use. It knows which player view plays now (the fullscreen copy while
// there is one), whether it plays, and the tag and position of the list item it plays for. No
// video is decoded: playing is a state only.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoView mListener;
    private boolean mPlaying;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private boolean mNeedMute;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();
    private final IjkPlayerManager mPlayer = new IjkPlayerManager();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the playing video, e.g. when its page is left. */
    public static void onPause() {
        GSYVideoView listener = instance().listener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /** Resumes the video paused by onPause. */
    public static void onResume() {
        GSYVideoView listener = instance().listener();
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    /** Stops the playing video (its player goes back to idle) and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView listener = manager.listener();
        if (listener != null) {
            listener.onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    /** Whether the activity shows a fullscreen player. */
    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) != null;
    }

    /**
     * Leaves fullscreen if the context's activity shows a fullscreen player.
     *
     * @return whether there was one
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        GSYBaseVideoPlayer full = activity != null ? findFullPlayer(activity) : null;
        if (full == null) {
            return false;
        }
        full.backFromFull(context);
        return true;
    }

    private static GSYBaseVideoPlayer findFullPlayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content != null ? content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID) : null;
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    /** The media player while a player view has a video loaded, else null. */
    public IjkPlayerManager getPlayer() {
        return mListener != null ? mPlayer : null;
    }

    public GSYVideoView listener() {
        return mListener;
    }

    public void setListener(GSYVideoView listener) {
        mListener = listener;
    }

    public void start() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void releaseMediaPlayer() {
        mPlaying = false;
        mListener = null;
        mPlayTag = "";
        mPlayPosition = -22;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return mOptionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }
}

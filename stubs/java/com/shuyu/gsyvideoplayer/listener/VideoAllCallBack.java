// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callbacks. Each
// gets the video URL, then the title and the player that raised it.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Preparing has started (before onPrepared). */
    void onStartPrepared(String url, Object... objects);

    /** The video is prepared and playback has started. */
    void onPrepared(String url, Object... objects);

    /** The start button was tapped on an idle player. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button paused a playing video. */
    void onClickStop(String url, Object... objects);

    /** The start button resumed a paused video. */
    void onClickResume(String url, Object... objects);

    /** The same, in the fullscreen player. */
    void onClickResumeFullscreen(String url, Object... objects);

    /** Playback reached the end by itself. */
    void onAutoComplete(String url, Object... objects);

    /** Playback stopped because another video started or the players were released. */
    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    /** Playback was started by startPlayLogic (tap on the cover, or code). */
    void onClickStartThumb(String url, Object... objects);

    /** A tap on the video area. */
    void onClickBlank(String url, Object... objects);

    /** A tap on the video area of the fullscreen player. */
    void onClickBlankFullscreen(String url, Object... objects);
}

/*
 * Video player view on SampleCoverVideo that supplies its own layout and fullscreen icon and
 * changes how rotation is handled. While the shared player is playing, turning the device to
 * landscape enters fullscreen, and turning back to portrait leaves it for a non-vertical video
 * once autoFullscreen is set. When nothing is playing, the activity is held in portrait outside
 * fullscreen, and the cover is shown inside it. setUpPlayer and prepareVideo both clear the
 * orientation lock, and the auto-size and auto-rotate getters return that same lock. Button
 * margins widen on entering fullscreen and narrow on exit.
 */
package com.garrario.module_live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rongcloud.im.R;

import com.garrario.module_base.view.widget.SampleCoverVideo;

public class HotVideoView extends SampleCoverVideo {

    public HotVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HotVideoView(Context context) {
        super(context);
    }

    public HotVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getEnlargeImageRes() {
        return com.pribevel.yunzhiniao.R.mipmap.live_ic_full_screen;
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.live_layout_hot_video_player;
    }

    /**
     * 重写此方法避免未播放视频，旋转仍为全屏模式
     */
    @Override
    public void handleOrientation(int orientation) {
        // configuration only feeds the log lines. setToDefaults leaves its orientation undefined,
        // so a reading other than 0, 90 or 180 logs undefined and keeps targetOrientation from the
        // previous call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Rotation switches fullscreen only while the shared manager reports playing. The return
        // at the end of this block keeps the idle handling below from running.
        if (getGSYVideoManager().isPlaying()) {
            Log.d("******视频播放中", "" + orientation);
            if (orientation == 0) {//横屏
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横屏
            } else if (orientation == 180) {//180
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;//横屏反向
            } else if (orientation == 90) {//纵屏
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
            }
            // Example: a reading of 180 gives REVERSE_LANDSCAPE. With the lock off and the view
            // not in fullscreen, autoFullscreen is set, fullscreen starts, and the activity is
            // asked for reverse landscape. A later reading of 90 gives PORTRAIT, which leaves
            // fullscreen only for a non-vertical video.
            int rotationSetting=targetOrientation;
            Log.d("*****系统旋转配置变更：", lockOrientation + "" + configuration.orientation);

            // When locked, nothing changes: there is no fullscreen switch and no requested
            // orientation.
            if(lockOrientation){
                Log.d("*****屏幕旋转锁定：", "" + configuration.orientation);
            }else{
                Log.d("*****屏幕旋转跟随系统：", "" + configuration.orientation);

                if(rotationSetting==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    //竖屏
                    if(!isVerticalVideo()&& autoFullscreen) {
                        Log.d("*****自动退出全屏：", "" + configuration.orientation);
                        exitFullscreen(activity, mContext,false);
                    }

                }else{
                    //全屏切换
                    if(!isIfCurrentIsFullscreen()){//非全屏才直接全屏，防止重复点击
                        autoFullscreen=true;
                        Log.d("*****自动开启全屏播放：", "" + configuration.orientation);
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
                // Once unlocked, the activity follows the target orientation in both branches.
                activity.setRequestedOrientation(rotationSetting);
            }
            return;
        }
        // Idle: outside fullscreen the activity is pinned to portrait, so rotating a video that is
        // not playing cannot turn the screen. Inside fullscreen, the cover is shown with an empty
        // URL.
        if (!isIfCurrentIsFullscreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Log.d("******视频播完成显示封面",orientation+"");
            showCover("");
        }
    }

    /**
     * 这里要重写，重新设置点击方案
     */
    @Override
    public void setUpPlayer(Activity activity, Context context, boolean actionBar, String statusBar, String url, String changeState, boolean isLivePlay, boolean changeSaturation, boolean changeTransition) {
        // The lock is cleared before the base setup runs, so the setup and the two getters below
        // see false.
        this.setLockOrientation(false);
        super.setUpPlayer(activity, context, actionBar, statusBar, url, changeState, isLivePlay, changeSaturation, changeTransition);
        // Set after super.setUpPlayer, so this listener replaces any listener the setup attached.
        // A tap always enters fullscreen and never toggles back.
        View.OnClickListener fullscreenListener = v -> startWindowFullscreen(getContext(), true, true);
        getFullscreenButton().setOnClickListener(fullscreenListener);

    }
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Keeps the bottom bar visible in the normal state, whatever the base UI change set.
        setViewShowState(mBottomContainer, VISIBLE);
    }
    @Override
    public boolean getAutoFullWithSize() {//获取是否全屏手机方向为全屏适配视频大小配置
        // Both this and getRotateViewAuto return the orientation lock, which setUpPlayer and
        // prepareVideo reset to false.
        return lockOrientation;
    }
    @Override
    public boolean getRotateViewAuto() {//旋转不对称视频是是否自动旋转配置
        return lockOrientation;
    }

    @Override
    public void onEnterFullscreen() {
        // Vertical videos keep their button margins; onExitFullscreen has the same check.
        if (isVerticalVideo()) {
            return;
        }

        View startButton, fullScreenButton;
        // Without a current player, the buttons come from this view; otherwise from that player,
        // whose layout must contain both ids. Their layout params must be margin params for the
        // casts below.
        if (getCurrentPlayer() == null) {
            startButton = this.getStartButton();
            fullScreenButton = findViewById(R.id.fullscreen);
        } else {
            startButton = getCurrentPlayer().findViewById(io.rong.imkit.R.id.start);
            fullScreenButton = getCurrentPlayer().findViewById(R.id.fullscreen);
        }
        ViewGroup.MarginLayoutParams startLayoutParams = (ViewGroup.MarginLayoutParams) startButton.getLayoutParams();
        // Fullscreen uses d30 margins; onExitFullscreen sets d10 back.
        startLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.d30));
        startButton.setLayoutParams(startLayoutParams);

        ViewGroup.MarginLayoutParams fullScreenLayoutParams = (ViewGroup.MarginLayoutParams) fullScreenButton.getLayoutParams();
        fullScreenLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.d30));
        fullScreenButton.setLayoutParams(fullScreenLayoutParams);
    }

    @Override
    public void onExitFullscreen() {
        if (isVerticalVideo())
            return;

        View startButton, fullScreenButton;
        if (getCurrentPlayer() == null) {
            startButton = this.getStartButton();
            fullScreenButton = findViewById(R.id.fullscreen);
        } else {
            startButton = getCurrentPlayer().findViewById(io.rong.imkit.R.id.start);
            fullScreenButton = getCurrentPlayer().findViewById(R.id.fullscreen);
        }
        ViewGroup.MarginLayoutParams startLayoutParams = (ViewGroup.MarginLayoutParams) startButton.getLayoutParams();
        startLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.d10));
        startButton.setLayoutParams(startLayoutParams);

        ViewGroup.MarginLayoutParams fullScreenLayoutParams = (ViewGroup.MarginLayoutParams) fullScreenButton.getLayoutParams();
        fullScreenLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.d10));
        fullScreenButton.setLayoutParams(fullScreenLayoutParams);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // After automatic completion, the bottom bar is made visible again.
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
        // Cleared after super.prepareVideo, so the lock is off once preparation has run.
        this.setLockOrientation(false);
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // State 2 shows the pause icon, and every other state shows the play icon. A start
            // button that is not an ImageView is left as it is.
            if (mCurrentState == 2) {
                imageView.setImageResource(com.pribevel.yunzhiniao.R.mipmap.live_player_paue_icon);
            } else {
                imageView.setImageResource(com.pribevel.yunzhiniao.R.mipmap.live_player_play_icon);
            }
        }
    }

}

/*
 * Live-stream player view on SampleCoverVideo. setUpPlayer puts a fixed option list on the shared
 * GSYVideoManager and copies limitRotation into the lock before the base setup, and
 * onDetachedFromWindow clears that list. loadingText shows in preparing, buffering and one error
 * case, while playTips shows the text chosen by onPlayStateChanged over the cover. Two main-thread
 * RxJava timers are shared state: a ticker in tickDisposable, started by prepareVideo or startTick
 * and stopped by cancelTick, and a five-second restart in timeoutDisposable after error -10000.
 * Rotation follows HotVideoView's play-time rules unless limitRotation is set.
 */
package com.garrario.module_live.widget;

import app.log.Logger2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.garrario.module_base.view.widget.SampleCoverVideo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveVideoView extends SampleCoverVideo {
    /**直播加载提示文字**/
    public TextView loadingText;
    /**
     * Shows the status text set by onPlayStateChanged; prepareVideo and startPlayLogic hide it.
     */
    public TextView playTips;
    /**
     * When false, the bottom bar is hidden in the paused-and-shown state.
     */
    public boolean showPauseBottom=true;
    /**
     * When false, onTouch returns false without passing the event to the base class.
     */
    public boolean touchEnable=true;
    /**
     * When true, handleOrientation ignores rotation and the auto-size and auto-rotate getters
     * return true. setLimitRotation keeps lockOrientation equal to it.
     */
    public boolean limitRotation=false;
    /**
     * The prepare ticker adds one each second, starting at subscription, and cancelTick resets it
     * to 0. Example: 3 seconds after prepareVideo it is 4, from ticks at 0, 1, 2 and 3 seconds.
     */
    public int tickCount=0;
    /**
     * onError resets it to 0 for every code except 38 and -38.
     */
    public int errorCount=0;
    /**
     * Pending five-second restart scheduled by onError; cancelTimeout disposes it.
     */
    public Disposable timeoutDisposable;
    /**
     * Holds whichever ticker runs, from prepareVideo or startTick. Each start cancels the previous
     * one first, so at most one runs.
     */
    public Disposable tickDisposable;

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getEnlargeImageRes() {
        return com.pribevel.yunzhiniao.R.mipmap.live_ic_full_screen;
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.live_layout_live_player;
    }
    /**
     * 重写此方法避免未播放视频，旋转仍为全屏模式
     */
    @Override
    public void handleOrientation(int orientation) {
        // With limitRotation on, every rotation reading is ignored, including the idle portrait
        // pinning below.
        if(limitRotation){
            return;
        }
        // configuration only feeds the log lines. A reading other than 0, 90 or 180 leaves
        // targetOrientation as the last call set it.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        if(getGSYVideoManager().isPlaying()) {
            Log.d("******视频播放中", "" + orientation);
            if(orientation==0){//横屏
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横屏
            }else if(orientation==180){//180
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation=ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;//横屏反向
            }else if(orientation==90){//纵屏
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                targetOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
            }
            int rotationSetting=targetOrientation;
            Log.d("*****系统旋转配置变更：", lockOrientation + "" + configuration.orientation);

            // When locked, there is no fullscreen switch and no requested orientation.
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
                activity.setRequestedOrientation(rotationSetting);
            }
            return;
        }
        // Idle: pinned to portrait outside fullscreen. In fullscreen, showCover here also stops
        // the ticker.
        if (!isIfCurrentIsFullscreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
           Log.d("******视频播完成显示封面",orientation+"");
            showCover("");
        }
    }

    /**
     * 配置直播播放参数
     */
    @Override
    public void setUpPlayer(Activity activity, Context context, boolean actionBar, String statusBar, String url, String changeState, boolean isLivePlay, boolean changeSaturation, boolean changeTransition) {
        // The options go into the shared GSYVideoManager instance before the base setup, so they
        // are set for this view and for any other player on that manager until
        // onDetachedFromWindow clears the list.
        IjkPlayerManager.setLogLevel(3);
        List<VideoOptionModel> list=new ArrayList<>();
        list.add(new VideoOptionModel(1,"analyzemaxduration",100));
        list.add(new VideoOptionModel(1,"probesize",10240));
        list.add(new VideoOptionModel(1,"flush_packets",1));
        list.add(new VideoOptionModel(4,"packet-buffering",0));
        list.add(new VideoOptionModel(4,"framedrop",1));
        list.add(new VideoOptionModel(2,"skip_loop_filter",8));
        list.add(new VideoOptionModel(1,"reconnect",1));
        list.add(new VideoOptionModel(4,"max-fps",25));
        list.add(new VideoOptionModel(4,"start-on-prepared",0));
        list.add(new VideoOptionModel(1,"http-detect-range-support",0));
        GSYVideoManager.instance().setOptionModelList(list);
        // Caching is turned off and the lock copied from limitRotation, so both inherited fields
        // are set when the base setup runs.
        cacheWithPlay=false;
        lockOrientation=limitRotation;
        super.setUpPlayer(activity, context, actionBar, statusBar, url, changeState, isLivePlay, changeSaturation, changeTransition);

    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        // The UI-state overrides hide loadingText in every state except preparing and the two
        // buffering states, which show it.
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(loadingText, INVISIBLE);
        // With showPauseBottom false, the bottom bar the base pause UI shows is hidden again.
        if(!showPauseBottom){
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(loadingText, VISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(loadingText, VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(loadingText, INVISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(loadingText, VISIBLE);
    }
    @Override
    public void clickStartIcon() {
        // A player in state 5 is released before the start offset is reset to 0 and the base start
        // runs.
        if (mCurrentState == 5){
            release();
        }
        setSeekOnStart(0);
        super.clickStartIcon();
    }
    @Override
    public boolean getAutoFullWithSize() {//获取是否全屏手机方向为全屏适配视频大小配置
        // Returns limitRotation rather than lockOrientation, which prepareVideo clears.
        return limitRotation;
    }
    @Override
    public boolean getRotateViewAuto() {//旋转不对称视频是是否自动旋转配置
        return limitRotation;
    }

    @Override
    public void onEnterFullscreen() {


        // Unlike HotVideoView, margins change for vertical videos too: d30 here and d10 on exit.
        // Both views must have margin layout params.
        View startButton, fullScreenButton;
        if (getCurrentPlayer() == null) {
            startButton = this.getStartButton();
            fullScreenButton = findViewById(R.id.fullscreen);
        } else {
            startButton = getCurrentPlayer().findViewById(io.rong.imkit.R.id.start);
            fullScreenButton = getCurrentPlayer().findViewById(R.id.fullscreen);
        }
        ViewGroup.MarginLayoutParams startLayoutParams = (ViewGroup.MarginLayoutParams) startButton.getLayoutParams();
        startLayoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.d30));
        startButton.setLayoutParams(startLayoutParams);

        ViewGroup.MarginLayoutParams fullScreenLayoutParams = (ViewGroup.MarginLayoutParams) fullScreenButton.getLayoutParams();
        fullScreenLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.d30));
        fullScreenButton.setLayoutParams(fullScreenLayoutParams);
    }

    @Override
    public void onExitFullscreen() {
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
    public void init(Context context) {
        super.init(context);
        // Both views must exist in the layout, because later methods use them without null checks.
        loadingText=findViewById(R.id.loading_text);
        playTips=findViewById(com.pribevel.yunzhiniao.R.id.play_tips);
    }

    @Override
    public void onPlayError(String gsyVideoUrl, Object... objects) {
        // Only stops the ticker; the base class is not called.
        cancelTick();
    }

    @Override
    public void onError(int what,
                        int extra) {
        super.onError(what, extra);
        // Codes 38 and -38 leave the ticker and errorCount alone, and any other code stops the
        // ticker and zeroes errorCount. Example: -10000 does both, then schedules the restart
        // below.
        if(what!=38&&what!=-38){
            cancelTick();
            errorCount=0;
        }
        if(what==-10000){
            loadingText.setVisibility(VISIBLE);
            mLoadingProgressBar.setVisibility(VISIBLE);
            cancelTimeout();
            // The previous restart is cancelled first, so repeated -10000 errors keep one pending
            // timer. After 5 seconds, startPlayLogic runs on the main thread.
            timeoutDisposable=Observable.timer(5,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> startPlayLogic());
        }
    }

    public final void cancelTimeout() {
        // Does nothing when no timer is held or it has already finished; otherwise it disposes the
        // timer and drops the reference.
        if(timeoutDisposable!=null&&!timeoutDisposable.isDisposed()){
            timeoutDisposable.dispose();
            timeoutDisposable=null;
        }
    }

    @Override
    public boolean onTouch(
                           View v,
                           MotionEvent event) {
        // Disabled touch returns false, so the player reacts to no gestures.
        if(touchEnable){
            return super.onTouch(v, event);
        }
        return false;
    }

    @Override
    public void showCover(String coverUrl) {
        // coverUrl is ignored and the fixed live background is shown. The ticker stops, so every
        // showCover call ends tick counting.
        coverImage.setImageResource(com.pribevel.yunzhiniao.R.mipmap.live_video_bg);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mThumbImageViewLayout.invalidate();
        cancelTick();
    }

    /**
     * 根据直播状态更新提示文案
     */
    public void onPlayStateChanged(int state) {
        // Branch order matters. State 3 is matched before the state > 3 test, and so is 6, so 6
        // shows the network error text rather than the end text. States 4, 5 and 7 or more take
        // the end branch. State 2 matches no branch and only runs the final block.
        if (state == 3) {
            // 退出播放,并显示等待信息
            if (isIfCurrentIsFullscreen()) {
                // Leaves fullscreen, hides the bar, pauses if in a playing state, and then
                // releases.
                backFromFull(activity);
            }
            setViewShowState(mBottomContainer, INVISIBLE);
            if (isInPlayingState()) {
                getGSYVideoManager().pause();
            }
            release();
            playTips.setText(com.pribevel.yunzhiniao.R.string.live_wait_moment);
        }
        else if (state < 2) {
            // 尚未完成prepare
            playTips.setText(com.pribevel.yunzhiniao.R.string.live_is_prepare);
        } else if (state == 6) {
            if (isIfCurrentIsFullscreen()) {
                backFromFull(activity);
            }
            playTips.setText(R.string.msg_net_err);
        } else if (state > 3) {//播放结束
            // Pause and release happen only when the shared manager reports playing.
            if(GSYVideoManager.instance().isPlaying()) {
                getGSYVideoManager().pause();
                release();
            }
            if (isIfCurrentIsFullscreen()) {
                backFromFull(activity);
            }
            playTips.setText(com.pribevel.yunzhiniao.R.string.live_tip_end);
        }
        // Any state but 2 shows the tip over the cover, and showCover also stops the ticker. State
        // 2 hides both the tip and the thumbnail.
        if (state != 2) {
            playTips.setVisibility(VISIBLE);
            showCover("");
        } else {
            getThumbImageViewLayout().setVisibility(GONE);
            playTips.setVisibility(GONE);
        }

    }

    @Override
    public void prepareVideo() {
        // The tip and thumbnail are hidden and the lock cleared before the base prepare. The
        // ticker restarts after it, with no initial delay.
        playTips.setVisibility(GONE);
        getThumbImageViewLayout().setVisibility(GONE);
        this.setLockOrientation(false);
        super.prepareVideo();
        cancelTick();
        tickDisposable=Observable.interval(0,1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> tickCount++);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Only the ticker stops here; onVideoPause and onCompletion also cancel the pending
        // restart.
        cancelTick();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        cancelTick();
        cancelTimeout();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelTimeout();
        cancelTick();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The option list from setUpPlayer lives on the shared manager, so clearing it here
        // affects every player using it, and setUpPlayer must run again to restore it. Both timers
        // are stopped with the view.
        GSYVideoManager.instance().getOptionModelList().clear();
        cancelTimeout();
        cancelTick();
    }

    /**
     * Once a second from now on, PlayProgressConsumer compares the play position with the time
     * elapsed. cancelTick stops it, like the prepare ticker.
     */
    public final void startTick(){
        // cancelTick also resets tickCount to 0. Unlike the prepare ticker, the new one first
        // fires after one second and passes each tick to PlayProgressConsumer instead of counting.
        cancelTick();
        tickDisposable=Observable.interval(1,1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.live.player.PlayProgressConsumer(this));
    }

    public final void cancelTick(){
        // tickCount is reset only when a ticker was held.
        if(tickDisposable!=null){
            tickDisposable.dispose();
            tickDisposable=null;
            tickCount=0;
        }
    }

    @Override
    public void startPlayLogic() {
        Logger2.log(this+"------------------LiveVideo start play Logic------------------------");
        // A current player in state 5 is released before restarting. The tip and thumbnail are
        // then hidden and the start offset reset to 0.
        if(getCurrentPlayer()!=null&&getCurrentPlayer().getCurrentState() == 5){
            getCurrentPlayer().release();
        }
        playTips.setVisibility(GONE);
        getThumbImageViewLayout().setVisibility(GONE);
        setSeekOnStart(0);
        // In fullscreen, the full-window player is started after prepare instead of running the
        // base start logic.
        if (isIfCurrentIsFullscreen()) {
            getFullWindowPlayer().startAfterPrepared();
        } else {
            super.startPlayLogic();
        }
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // State 2 shows the pause icon and every other state the play icon; a start button
            // that is not an ImageView is untouched.
            if (mCurrentState == 2) {
                imageView.setImageResource(com.pribevel.yunzhiniao.R.mipmap.live_player_paue_icon);
            } else {
                imageView.setImageResource(com.pribevel.yunzhiniao.R.mipmap.live_player_play_icon);
            }
        }
    }

    public void setLimitRotation(boolean limitRotation) {
        // Keeps lockOrientation in step. setUpPlayer copies it again, and prepareVideo clears only
        // lockOrientation, not limitRotation.
        this.limitRotation = limitRotation;
        lockOrientation=limitRotation;
    }

    public void setShowPauseBottom(boolean showPauseBottom) {
        this.showPauseBottom = showPauseBottom;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

}

/*
 * Wraps the GSY standard player as an ad video view. It shows a cover image while the player is
 * idle, finished or waiting for its first frame, and hides its controls unless clickUiToggle is
 * set. When autoRotate is on, it can enter fullscreen when the phone is turned during playback.
 * setUpAd must run first: it stores the activity, sets looping, caching and callbacks through
 * GSYVideoOptionBuilder, and wires the fullscreen and volume buttons. startPlayLogic arms a
 * ScreenOrientationListener. Its rotations, delayed 500 ms, are mapped to a requested orientation
 * and passed to onOrientationChanged, which shares orientationLocked, fullscreenAuto and
 * requestedOrientation with the rotation callback.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AppUtils;
import app.orientation.ScreenOrientationListener;
import app.ui.widget2.AdVideoOrientationClickListener;
import app.ui.widget2.AdVideoPlayerCallback;
import app.ui.widget2.FullscreenClickListener;
import app.ui.widget2.VolumeToggleClickListener;
import common.activity.ActivityHolder;
import app.log.Logger2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import moe.codeest.enviews.ENPlayView;

public class AdSampleCoverVideo extends StandardGSYVideoPlayer {

    public ImageView coverView;
    public ClickStartListener clickStartListener;

    public boolean needMute = true; // 是否需要静音
    /**
     * When true, the playing and buffering states show the bottom bar and start button; when false
     * they hide them. init and changeUiToCompleteClear set it back to false.
     */
    public boolean clickUiToggle;
    public String tag;

    // 是否处于全屏自动模式
    public boolean fullscreenAuto = false;
    /**
     * Copied from setUpAd's container argument; the delayed rotation runnable does nothing unless
     * this is true at the moment it runs.
     */
    public boolean autoRotate;
    //横竖屏切换
    public OrientationUtils orientationUtils;
    /**
     * Created lazily by initOrientationSensor or initOrientationCallback, enabled on attach and at
     * play start, and disabled on detach.
     */
    public ScreenOrientationListener orientationListener;
    /**
     * Starts true, so onOrientationChanged only logs until a rotation of 0 or 180 during playback
     * clears it; no shown code sets it back to true.
     */
    public boolean orientationLocked = true;
    /**
     * Last ActivityInfo orientation picked by the rotation runnable; a rotation other than 0, 90
     * or 180 leaves the previous value in place, and that value is passed on again.
     */
    public int requestedOrientation;
    public static final int defaultPosition = 0;

    public ClearSeekCacheListener clearSeekCacheListener;

    public String coverUrl;
    /**
     * When set, showCover draws this bitmap and ignores any URL.
     */
    public Bitmap coverBitmap;
    /**
     * Set only by setUpAd; showCover loads nothing while it is null or finishing, and the rotation
     * runnable calls setRequestedOrientation on it.
     */
    public Activity activity;
    public boolean cacheWithPlay = true; // 默认边缓存边播放
    public ImageView volumeButton; // 静音按钮

    public AdSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdSampleCoverVideo(Context context) {
        super(context);
    }

    public AdSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.ic_video_shrink;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.ic_video_enlarge;
    }

    /**
     * An ENPlayView animates between play and pause over 500 ms, and both error and every other
     * non-playing state end on pause. A plain ImageView instead gets the pause icon while playing,
     * the error selector on error and the play icon otherwise.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_click_pause);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.ic_click_play);
            }
        }
    }

    /**
     * With autoClear the player is released and the activity finished, returning false without
     * leaving fullscreen. Otherwise the thumbnail is hidden while playing so the cover does not
     * come back over the video, and the auto-fullscreen flag and back button are reset before
     * backFromFull's result is returned.
     */
    public boolean backFromFullscreen(Activity activity, Context context, boolean autoClear) {
        if (autoClear) {
            release();
            activity.finish();
            return false;
        }
        if (getGSYVideoManager().isPlaying()) {
            mThumbImageViewLayout.setVisibility(View.GONE);
        }
        fullscreenAuto = false;
        getBackButton().setVisibility(View.GONE);
        return super.backFromFull(context);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the full-window player built by the base class being an
        // AdSampleCoverVideo; the cover is then redrawn on that new player, not on this view.
        AdSampleCoverVideo gsySampleCoverVideo =
                (AdSampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        getBackButton().setVisibility(View.VISIBLE);
        Logger2.log("*****进入全屏", "yes");
        if (coverUrl != null || coverView != null) {
            gsySampleCoverVideo.showCover(coverUrl);
        }
        return gsySampleCoverVideo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_cover_video;
    }

    @Override
    public void addTextureView() {
        // Rebuilds the render view with the current rotation, effect filter, GL matrix, renderer
        // and mode, so these settings carry over to each new surface.
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    @Override
    public void init(Context context) {
        // super.init inflates getLayoutId's layout, so the findViewById for the volume button only
        // works after it.
        super.init(context);
        Logger2.log("*****播放器初始化", "init");
        coverView = new ImageView(context);
        // The id iv_img lets showCover find the matching cover inside the full-window player.
        coverView.setId(R.id.iv_img);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverView);
        //封面状态
        if (mThumbImageViewLayout != null) {
            // The cover starts visible in the not-yet-set state (-1), the normal state and the
            // error state.
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                mThumbImageViewLayout.setVisibility(View.VISIBLE);
            }
        }
        clickUiToggle = false;
        volumeButton = findViewById(R.id.volume_btn);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false without calling super skips the base class's touch handling and reports
        // the event as not consumed.
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    public void setClearSeekCache(ClearSeekCacheListener clearSeekCacheListener) {
        this.clearSeekCacheListener = clearSeekCacheListener;
    }

    @Override
    public void showWifiDialog() {
        //  不做"WIFI检测"处理
        ToastUtils.showShort(R.string.video_wifi_use_tip);
        // Instead of asking about mobile data, a toast is shown and playback starts at once.
        startPlayLogic();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For render types other than TEXTURE, the cover is hidden as soon as the surface exists;
        // for TEXTURE it stays until onSurfaceUpdated reports frames. INVISIBLE keeps its layout
        // space.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // The cover is redrawn only when nothing is playing, so returning to normal during
        // playback does not cover the video.
        if (!getGSYVideoManager().isPlaying()) {
            Logger2.log("*****changeUiToNormal", "yes");
            showCover(coverUrl);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the bottom bar and start button are hidden.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Logger2.log("*****PreparingShow","yes");
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("*****Sample changeUiToPlayingShow");
        if (clickUiToggle) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("*****Sample changeUiToPlayingBufferingShow");
        if (clickUiToggle) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
        }
    }

    @Override
    public void startPlayLogic() {
        // The sensor and its callback are prepared before super starts playback, so rotations
        // during playback are seen; each call replaces the previous rotation callback.
        initOrientationSensor();
        initOrientationCallback();
        super.startPlayLogic();
    }

    /**
     * On completion the progress display is refreshed and the cover is put back over the last
     * frame.
     */
    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        loopSetProgressAndTime();
        Logger2.log("*****CompleteShow","yes");
        showCover(coverUrl);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        clickUiToggle = false;
    }

    @Override
    public void clickStartIcon() {
        // With no URL set, the owner is told through clickStartListener so it can react;
        // super.clickStartIcon still runs afterwards in both cases.
        if (TextUtils.isEmpty(mUrl)) {
            if (this.clickStartListener != null) {
                this.clickStartListener.onClickStart();
            }
        }
        super.clickStartIcon();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once prepared, only the thin bottom progress bar stays visible; the bottom bar and start
        // button are hidden.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public int getTextureParams() {
        // The default show type fills the parent; every other show type wraps the content.
        if (GSYVideoType.getShowType() == 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 初始化播放器配置
     *
     * @param container         是否需要自动横竖屏
     */
    public void setUpAd(Activity activity, Context context, boolean container, String url, String coverUrl, String videoTitle, boolean needBackBtn, boolean autoFull) {
        this.activity = activity;
        // OrientationUtils is created once and kept disabled, so the base player's own rotation
        // handling stays off and rotation is driven by ScreenOrientationListener instead.
        if (this.orientationUtils == null) {
            this.orientationUtils = new OrientationUtils(activity, this);
        }
        this.orientationUtils.setEnable(false);
        this.coverUrl = coverUrl;
        // The cover is shown before the builder runs, while activity is already set for
        // showCover's check.
        showCover(coverUrl);

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        AdVideoOrientationClickListener backFRListener = new AdVideoOrientationClickListener(this, activity, autoFull);
        AdVideoPlayerCallback allCallBack = new AdVideoPlayerCallback(this, activity, autoFull, context);

        setBackFromFullScreenListener(backFRListener);
        // Touch gestures are off and the video loops; the callback and the back-from-fullscreen
        // listener both get autoFull.
        builder.setIsTouchWiget(false)
            .setUrl(url)
            .setLooping(true)
            .setVideoTitle(videoTitle)
            .setCacheWithPlay(cacheWithPlay)
            .setRotateViewAuto(true)
            .setAutoFullWithSize(true)
            .setRotateWithSystem(false)
            .setLockLand(false)
            .setPlayTag("Play")
            .setShowFullAnimation(false)
            .setPlayPosition(getLayoutId())
            .setVideoAllCallBack(allCallBack)
            .build(this);

        setNeedAutoAdaptation(true);
        setThumbImageView(coverView);

        // The title bar shows only for a non-empty title.
        if (videoTitle == null || videoTitle.length() == 0) {
            getTitleTextView().setVisibility(GONE);
        } else {
            getTitleTextView().setVisibility(VISIBLE);
        }

        // The back button stays hidden until startWindowFullscreen shows it.
        getBackButton().setVisibility(GONE);

        ImageView fullscreenButton = getFullscreenButton();
        // needBackBtn controls the fullscreen button, which gets its own click listener.
        fullscreenButton.setVisibility(needBackBtn ? VISIBLE : GONE);
        FullscreenClickListener fullscreenClickListener = new FullscreenClickListener(this);
        fullscreenButton.setOnClickListener(fullscreenClickListener);
        checkAutoFullWithSizeAndAdaptation(this);

        this.autoRotate = container;
        IjkPlayerManager.setLogLevel(8);
        // volumeButton comes from init's lookup in the inflated layout.
        volumeButton.setOnClickListener(new VolumeToggleClickListener(this, context));
    }

    public void onOrientationChanged(Configuration newConfig, int newOrientation, boolean actionBar, boolean statusBar) {
        Logger2.log("*****系统旋转配置变更：", app.util.AppUtils.stringToBuilder("").append(newConfig.orientation).toString());
        // While locked, changes are only logged. Unlocked, a portrait request only logs, leaving
        // fullscreen as it is. Any other orientation while not fullscreen is applied to the
        // activity, marked as automatic, and opens fullscreen; if fullscreen is already open,
        // nothing happens.
        if (orientationLocked) {
            Logger2.log("*****屏幕旋转锁定：", app.util.AppUtils.stringToBuilder("").append(newConfig.orientation).toString());
        } else {
            Logger2.log("*****屏幕旋转跟随系统：", app.util.AppUtils.stringToBuilder("").append(newConfig.orientation).toString());
            if (newOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (!isPortraitVideo() && fullscreenAuto) {
                    Logger2.log("*****自动退出全屏：", app.util.AppUtils.stringToBuilder("").append(newConfig.orientation).toString());
                }
            } else {
                boolean fullscreen = isIfCurrentIsFullscreen();
                if (!fullscreen) {
                    activity.setRequestedOrientation(newOrientation);
                    fullscreenAuto = true;
                    Logger2.log("*****自动开启全屏播放：", app.util.AppUtils.stringToBuilder("").append(newConfig.orientation).toString());
                    startWindowFullscreen(getContext(), actionBar, statusBar);
                }
            }
        }
    }

    /**
     * 判断视频方向（横向 & 竖向）
     */
    public boolean isPortraitVideo() {
        int videoHeight = getCurrentVideoHeight();
        int videoWidth = getCurrentVideoWidth();
        Logger2.log(app.util.AppUtils.stringToBuilder("GSYVideoBase isVerticalVideo  mRotate ").append(mRotate).toString());
        Logger2.log("******视频播放器：视频宽度", app.util.AppUtils.concatStringInt("", videoWidth));
        Logger2.log("******视频播放器：视频高度", app.util.AppUtils.concatStringInt("", videoHeight));
        // A 1080 x 1920 video gives true; 1920 x 1080 gives false, and so does a size of 0 before
        // the video size is known.
        return videoHeight > 0 && videoWidth > 0 && videoHeight > videoWidth;
    }
    /**
     * 初始化方向传感器
     */
    public final void initOrientationSensor() {
        if (orientationListener == null) {
            orientationListener = new ScreenOrientationListener(getContext());
        }
        // On a device that cannot detect orientation, the listener is disabled and a message is
        // logged, so no rotations arrive.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
            Logger2.log("视频播放器：", "当前设备不支持手机旋转！");
        }
    }

    /**
     * 初始化方向回调
     */
    public final void initOrientationCallback() {
        if (orientationListener == null) {
            orientationListener = new ScreenOrientationListener(getContext());
        }
        orientationListener.listener = new ScreenOrientationListener.OnRotationListener() {

            @Override
            public void onRotation(int rotation) {
                Logger2.log("******当前手机旋转方向", app.util.AppUtils.concatStringInt("", rotation));
                // A rotation of -1 is ignored before anything is posted.
                if (rotation == -1) { // 视为无效方向
                    return;
                }
                // Work runs 500 ms later on the player's handler, using the rotation captured at
                // callback time but reading autoRotate and the playing state when it runs.
                mInnerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (autoRotate) {
                            Configuration config = new Configuration();
                            config.setToDefaults();
                            if (getGSYVideoManager().isPlaying()) {
                                Logger2.log("******视频播放中", app.util.AppUtils.concatStringInt("", rotation));
                                // Example: 0 gives LANDSCAPE and 180 gives REVERSE_LANDSCAPE, and
                                // both unlock; 90 gives PORTRAIT without unlocking, so a
                                // still-locked player only logs it.
                                if (rotation == 0) {
                                    orientationLocked = false;
                                    config.orientation = Configuration.ORIENTATION_LANDSCAPE;
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                } else if (rotation == 180) {
                                    orientationLocked = false;
                                    config.orientation = Configuration.ORIENTATION_LANDSCAPE;
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                } else if (rotation == 90) {
                                    config.orientation = Configuration.ORIENTATION_PORTRAIT;
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                }
                                boolean actionBar = true;
                                boolean statusBar = true;
                                Context context = getContext();
                                onOrientationChanged(config, requestedOrientation, actionBar, statusBar);
                            } else {
                                // When not playing, a non-fullscreen player forces the activity
                                // back to portrait, while a fullscreen one just shows the cover
                                // again.
                                boolean fullscreen = isIfCurrentIsFullscreen();
                                if (!fullscreen) {
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else {
                                    Logger2.log("******视频播完成显示封面", app.util.AppUtils.concatStringInt("", rotation));
                                    showCover(coverUrl);
                                }
                            }
                        }
                    }
                }, 500);
            }
        };
    }

    public void showCover(String uri) {
        Logger2.log("===========showCover===========");
        ImageView coverView = this.coverView;
        // A stored bitmap takes precedence over the URL and returns early.
        if (this.coverBitmap != null) {
            coverView.setImageBitmap(this.coverBitmap);
            return;
        }
        if (!TextUtils.isEmpty(uri)) {
            if (this.activity != null && !this.activity.isFinishing()) {
                coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // In fullscreen the image goes into the full-window player's iv_img. A portrait
                // video there uses FIT_CENTER, so the tall image is not cropped.
                if (isIfCurrentIsFullscreen()) {
                    coverView = getFullWindowPlayer().findViewById(R.id.iv_img);
                    if (isPortraitVideo()) {
                        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
                // frame(1000000L) is in microseconds, so a video URL yields the frame at one
                // second. The same default drawable serves as placeholder and error image.
                RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .frame(1000000L)
                    .error(R.mipmap.bg_default_new_origin)
                    .placeholder(R.mipmap.bg_default_new_origin);
                Glide.with(getContext())
                    .setDefaultRequestOptions(options)
                    .load(uri) // 加载图片
                    .into(coverView);
                this.mThumbImageViewLayout.setVisibility(View.VISIBLE);
                this.mThumbImageViewLayout.invalidate();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sensor is re-enabled only if it was already created, which happens at play start, so
        // simply attaching never starts sensing.
        if (orientationListener != null) {
            initOrientationSensor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // When the host activity is finishing, playback is paused along with the sensor being
        // disabled.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                onVideoPause();
            }
        }
    }


    public void setOnClickStartCallBack(ClickStartListener clickStartListener) {
        this.clickStartListener = clickStartListener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setClickUiToggle(boolean needUiToggle) {
        clickUiToggle = needUiToggle;
    }

    public interface ClickStartListener {
        void onClickStart();
    }

    public interface ClearSeekCacheListener {
        void onClearSeekCache();
    }

    public void setCoverImageBitmap(Bitmap bitmap) {
        // Scales the bitmap to screen width while keeping its aspect ratio, capped at the screen
        // height minus the navigation bar. Example: a 1000 x 2000 bitmap on a 1080-wide screen
        // gives height 2160. If 1900 is available, width becomes 1000*1900/2000 = 950 and height
        // 1900; a shorter result keeps MATCH_PARENT width. bitmap must be non-null with a nonzero
        // width.
        coverBitmap = bitmap;
        if (coverView != null) {
            coverView.setImageBitmap(bitmap);
            if (coverView.getLayoutParams() != null) {
                int width = ActivityHolder.getScreenWidth();

                int height = bitmap.getHeight() * width / bitmap.getWidth();

                int availableHeight = ActivityHolder.getScreenHeight() - AppUtils.getNavigationBarHeight(activity);

                if (height > availableHeight) {
                    width = bitmap.getWidth() * availableHeight / bitmap.getHeight();
                    height = availableHeight;
                }else{
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                coverView.getLayoutParams().height = height;
                coverView.getLayoutParams().width = width;
                // Centering works only when the parent uses RelativeLayout params; any other type
                // throws on the cast and is caught, keeping the computed size uncentered.
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void reset() {
    }
}

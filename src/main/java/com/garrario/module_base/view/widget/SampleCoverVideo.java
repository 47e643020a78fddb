/*
 * A video player view built on StandardGSYVideoPlayer that draws a cover image over the video,
 * keeps a mute flag tied to a volume button, and opens window fullscreen when the device is turned
 * sideways during playback. setUpPlayer, reached through initVideoPlayer or
 * setUpPlayerWithContext, stores the activity, builds the GSY options with a callback that reacts
 * to prepare, completion, fullscreen and error events, and wires the fullscreen and volume
 * buttons. startPlayLogic turns on the orientation sensor and installs a listener whose rotations
 * reach handleOrientation after a delay, and handleOrientation in turn drives
 * handleScreenRotation. showCover runs from many UI state changes, and the flags muted,
 * autoFullscreen and lockOrientation are shared by the callbacks, the rotation path and the
 * fullscreen copy made by startWindowFullscreen.
 */
package com.garrario.module_base.view.widget;

import app.attrs.AppUtils;
import app.orientation.ScreenOrientationListener;

import com.garrario.module_publish.widget.dragtoplayout.Logger;
import common.activity.ActivityHolder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Arrays;

import moe.codeest.enviews.ENPlayView;

/**
 * Fields are public, and the volume and fullscreen click listeners are given this instance, so
 * outside classes read and change its state.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built in init and handed to setThumbImageView, so it lives inside the thumbnail layout;
     * showCover and setCoverImageBitmap draw into it.
     */
    public ImageView coverImage;
    /**
     * When true, the playing and buffering states show the bottom bar and start button; prepare,
     * start-prepare, resume, stop and complete-clear all reset it to false.
     */
    public boolean clickUiToggle;
    /**
     * Set by setUpPlayer and reloaded by showCover after completion, on return to the normal state
     * and when fullscreen opens while paused.
     */
    public String coverUrl;
    /**
     * Starts true; picks the volume icon in both inline and fullscreen players and is pushed to
     * the manager on a blank fullscreen click.
     */
    public boolean muted = true;
    public ImageView volumeButton;

    /**
     * Once non-null, showCover draws this bitmap and returns without loading coverUrl.
     */
    public Bitmap coverBitmap;
    /**
     * Set only when a rotation opened fullscreen; onPrepared exits fullscreen when it is set, and
     * any exit clears it.
     */
    public boolean autoFullscreen = false;
    public boolean cacheWithPlay = true;
    /**
     * handleOrientation returns at once unless this is true.
     */
    public boolean orientationRotateEnabled = false;

    /**
     * Needed by showCover, which returns early while it is null, and by every orientation request;
     * the fullscreen copy is given the same value.
     */
    public Activity activity;
    /**
     * Run by clickStartIcon only when no URL has been set.
     */
    public DelayedRunnable startClickListener;
    /**
     * Told to clear its seek cache each time a video finishes preparing.
     */
    public UserInfoObserver seekCacheClearer;
    /**
     * Created lazily by enableOrientationSensor or setOrientationListener; window detach disables
     * it, and attach re-enables it only if it already exists.
     */
    public ScreenOrientationListener orientationSensor;

    /**
     * Keeps its earlier value for rotations other than 0, 90 and 180, and that earlier value is
     * what handleScreenRotation then receives.
     */
    public int targetOrientation;
    /**
     * While true, handleScreenRotation only logs; onPrepared sets it, and playing rotations of 0
     * or 180 clear it.
     */
    public boolean lockOrientation = true;

    /**
     * Built once and disabled, so the library's own rotation handling stays off and rotation goes
     * through orientationSensor instead.
     */
    public OrientationUtils orientationUtils;
    /**
     * Backs the String tag returned by getTag in place of the View tag.
     */
    public String tag;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hook the player callback calls before logging an error; it does nothing here, so subclasses
     * can react.
     */
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_cover_video;
    }

    /**
     * Passed to the option builder as setRotateViewAuto.
     */
    public boolean getRotateViewAuto() {
        return true;
    }

    /**
     * Passed to the option builder as setAutoFullWithSize.
     */
    public boolean getAutoFullWithSize() {
        return true;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.ic_video_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.ic_video_shrink;
    }

    /**
     * Each call makes a new GSYRenderView and attaches it to the texture container with the
     * current rotation, effect filter, GL matrix, renderer and mode.
     */
    @Override
    public void addTextureView() {
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    public void onEnterFullscreen() {
    }

    public void onExitFullscreen() {
    }

    @Override
    public int getTextureParams() {
        // Returns -1 (LayoutParams MATCH_PARENT) for show type 0 and -2 (WRAP_CONTENT) for any
        // other type.
        return GSYVideoType.getShowType() != 0 ? -2 : -1;
    }

    public void setUpPlayerWithContext(Activity activity, boolean orientationRotateEnabled, String url, String coverUrl, String title, boolean cacheWithPlay, boolean showFullscreenButton, boolean gsyVideoPlayerFull) {
        // Supplies the view's own context as setUpPlayer's context argument.
        setUpPlayer(activity, getContext(), orientationRotateEnabled, url, coverUrl, title, cacheWithPlay, showFullscreenButton, gsyVideoPlayerFull);
    }

    /** The name the adapters and view holders use for setUpPlayerWithContext. */
    public void initVideoPlayer(Activity activity, boolean orientationRotateEnabled, String url, String coverUrl, String title, boolean cacheWithPlay, boolean showFullscreenButton, boolean gsyVideoPlayerFull) {
        setUpPlayerWithContext(activity, orientationRotateEnabled, url, coverUrl, title, cacheWithPlay, showFullscreenButton, gsyVideoPlayerFull);
    }

    public void setUpPlayer(Activity activity, Context context, boolean orientationRotateEnabled, String url, final String coverUrl, String title, boolean cacheWithPlay, boolean showFullscreenButton, boolean gsyVideoPlayerFull) {
        // Stored first because showCover, called just below, returns without loading while
        // activity is null.
        this.activity = activity;
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(activity, this);
        }
        // Disabled on every call, including repeat calls that reuse the existing instance.
        orientationUtils.setEnable(false);
        this.coverUrl = coverUrl;
        this.cacheWithPlay = cacheWithPlay;
        showCover(coverUrl);
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The fullscreen back button routes through exitFullscreen, so with gsyVideoPlayerFull it
        // releases the player and finishes the activity.
        setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                exitFullscreen(activity, getContext(), gsyVideoPlayerFull);
            }
        });
        // Touch gestures and system-driven rotation are off, so orientation changes come only from
        // this class's sensor path.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(this.cacheWithPlay)
                .setRotateViewAuto(getRotateViewAuto())
                .setAutoFullWithSize(getAutoFullWithSize())
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setPlayTag("Play")
                .setShowFullAnimation(false)
                .setPlayPosition(getLayoutId())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Resumes the shared video manager as soon as the source is prepared.
                        GSYVideoManager.onResume();
                        Configuration configuration = new Configuration();
                        configuration.setToDefaults();
                        if (!isIfCurrentIsFullscreen()) {
                            configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                        }
                        // Relocks rotation for each new run; a later landscape rotation must
                        // unlock it again.
                        lockOrientation = true;
                        // A fullscreen opened by rotation is closed when a new run prepares;
                        // fullscreen opened by the button is left alone.
                        if (isIfCurrentIsFullscreen() && autoFullscreen) {
                            exitFullscreen(activity, getContext(), gsyVideoPlayerFull);
                        }
                        // Refreshes progress and time, then redraws the cover and hides the
                        // tap-shown controls.
                        loopSetProgressAndTime();
                        showCover(SampleCoverVideo.this.coverUrl);
                        setClickUiToggle(false);
                        if (seekCacheClearer != null) {
                            seekCacheClearer.clearSeekCache();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        SampleCoverVideo.this.onPlayError(url, objects);
                        Log.d("Video Player", String.format("player error,url is:%s,info=%s", url, Arrays.toString(objects)));
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // After leaving fullscreen the inline volume icon is redrawn from muted,
                        // because the fullscreen volume button toggled this same instance.
                        Logger.logLongCustomLog("*****视频播放器：", "离开全屏模式后回调");
                        SampleCoverVideo.this.onExitFullscreen();
                        getBackButton().setVisibility(GONE);
                        volumeButton.setImageDrawable(context.getDrawable(muted ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
                        autoFullscreen = false;
                        // When nothing is playing the cover layer comes back and the sensor is
                        // re-enabled, but only if it was already created.
                        if (!getGSYVideoManager().isPlaying()) {
                            mThumbImageViewLayout.setVisibility(VISIBLE);
                            if (orientationSensor != null) {
                                orientationSensor.enable();
                            }
                        }
                        // The activity is always forced back to portrait on exit.
                        SampleCoverVideo.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {
                        GSYVideoManager.instance().setNeedMute(muted);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        GSYVideoManager.onResume();
                        setClickUiToggle(false);
                        enableOrientationSensor();
                        setOrientationListener();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        // Hides the start button while the source is preparing.
                        getStartButton().setVisibility(GONE);
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onComplete(String url, Object... objects) {
                        GSYVideoManager.onResume();
                        setOrientationListener();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        Logger.logLongCustomLog("*****视频播放器：", "进去全屏模式后回调");
                        SampleCoverVideo.this.onEnterFullscreen();
                        ((ImageView) getCurrentPlayer().findViewById(R.id.volume_btn)).setImageDrawable(context.getDrawable(muted ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes));
                        getFullWindowPlayer().findViewById(R.id.volume_btn).setOnClickListener(new app.ui.widget2.SampleCoverVideoVolumeClickListener(SampleCoverVideo.this, context));
                        getBackButton().setVisibility(VISIBLE);
                        // The fullscreen title comes from the first extra argument of the event.
                        getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        // A paused or stopped video shows the cover in fullscreen too.
                        if (!getGSYVideoManager().isPlaying()) {
                            showCover(SampleCoverVideo.this.coverUrl);
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        // Resume acts on the current player, which in fullscreen is the fullscreen
                        // copy.
                        getCurrentPlayer().getStartButton().setVisibility(GONE);
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        Logger.logLongCustomLog("*****视频播放器：", "点击结束按钮");
                        setClickUiToggle(false);
                    }
                }).build(this);

        // Turns on the base player's automatic adaptation after the options are built into this
        // view.
        setNeedAutoAdaptation(true);

        // Reinstalls the cover view as the thumbnail after build.
        setThumbImageView(coverImage);

        // The title bar is hidden for a null or empty title and shown otherwise.
        if (title == null || title.length() == 0) {
            getTitleTextView().setVisibility(GONE);
        } else {
            getTitleTextView().setVisibility(VISIBLE);
        }
        // The back button shows only in fullscreen; enter and exit handling toggle it.
        getBackButton().setVisibility(GONE);

        {
            ImageView fullscreenButton = getFullscreenButton();
            // The button's visibility follows showFullscreenButton, but its click listener is
            // attached either way.
            fullscreenButton.setVisibility(showFullscreenButton ? VISIBLE : GONE);
            fullscreenButton.setOnClickListener(new app.ui.widget2.SampleCoverFullscreenClickListener(this));
        }
        checkAutoFullWithSizeAndAdaptation(this);

        this.orientationRotateEnabled = orientationRotateEnabled;
        // silence the ijk player's native log output
        IjkPlayerManager.setLogLevel(8);
        // volumeButton is the view init looked up by id, so init must have run before setup.
        volumeButton.setOnClickListener(new app.ui.widget2.SampleCoverVideoVolumeClickListener(this, context));
    }

    /**
     * Creates the sensor if needed, then enables it only when the device can report orientation;
     * otherwise it is disabled and a log entry written.
     */
    public final void enableOrientationSensor() {
        if (orientationSensor == null) {
            orientationSensor = new ScreenOrientationListener(getContext());
        }
        if (orientationSensor.canDetectOrientation()) {
            orientationSensor.enable();
        } else {
            orientationSensor.disable();
            Logger.logLongCustomLog("视频播放器：", "当前设备不支持手机旋转！");
        }
    }

    /**
     * Each call replaces the sensor's listener, so only the latest one receives rotations.
     */
    public final void setOrientationListener() {
        if (orientationSensor == null) {
            orientationSensor = new ScreenOrientationListener(getContext());
        }
        orientationSensor.listener = new ScreenOrientationListener.OnRotationListener() {
            @Override
            public void onRotation(final int rotation) {
                Logger.logLongCustomLog("******当前手机旋转方向", "" + rotation);
                // A rotation of -1 is dropped before any delay is scheduled.
                if (rotation == -1) {
                    return;
                }
                // Each event posts its own runnable 500 ms later on the player's handler; earlier
                // posts are not cancelled, so several can run in turn.
                mInnerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleOrientation(rotation);
                    }
                }, 500);
            }
        };
    }

    /**
     * Example: while playing, rotation 180 clears lockOrientation, picks reverse landscape, and
     * handleScreenRotation requests it and opens window fullscreen if not already there.
     */
    public void handleOrientation(int rotation) {
        if (!orientationRotateEnabled) {
            return;
        }
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        if (getGSYVideoManager().isPlaying()) {
            Logger.logLongCustomLog("******视频播放中", "" + rotation);
            if (rotation == 0) {
                lockOrientation = false;
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (rotation == 180) {
                lockOrientation = false;
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (rotation == 90) {
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
                targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            // Called for every rotation while playing, including values not matched above, which
            // reuse the previous targetOrientation.
            handleScreenRotation(configuration, targetOrientation, true, true);
        } else {//未播放时
            // When not playing, the inline player forces portrait, while in fullscreen only the
            // cover is redrawn.
            if (!isIfCurrentIsFullscreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                Logger.logLongCustomLog("******视频播完成显示封面", "" + rotation);
                showCover(coverUrl);
            }
        }
    }


    /**
     * A portrait target changes nothing beyond logging; any other target, outside fullscreen,
     * requests that orientation, marks autoFullscreen and opens window fullscreen with the given
     * bar flags.
     */
    public void handleScreenRotation(Configuration newConfig, int orientation, boolean canRotateScreen, boolean canRotateStatusbar) {
        Logger.logLongCustomLog("*****系统旋转配置变更：", "" + newConfig.orientation);
        if (lockOrientation) {
            Logger.logLongCustomLog("*****屏幕旋转锁定：", "" + newConfig.orientation);
            return;
        }
        Logger.logLongCustomLog("*****屏幕旋转跟随系统：", "" + newConfig.orientation);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (!isVerticalVideo()) {//仅针对非横视频 竖屏时
                if (autoFullscreen) {
                    Logger.logLongCustomLog("*****自动退出全屏：", "" + newConfig.orientation);
                }
            }
        } else if (!isIfCurrentIsFullscreen()) {
            activity.setRequestedOrientation(orientation);
            autoFullscreen = true;
            Logger.logLongCustomLog("*****自动开启全屏播放：", "" + newConfig.orientation);
            startWindowFullscreen(getContext(), canRotateScreen, canRotateStatusbar);
        }
    }

    /**
     * Compares the current video's pixel size: 720 wide by 1280 high returns true; any zero or
     * unknown dimension returns false.
     */
    public boolean isVerticalVideo() {
        int h = getCurrentVideoHeight();
        int w = getCurrentVideoWidth();
        Logger.log("GSYVideoBase isVerticalVideo  mRotate " + mRotate);
        Logger.logLongCustomLog("******视频播放器：视频宽度", "" + w);
        Logger.logLongCustomLog("******视频播放器：视频高度", "" + h);
        if (h > 0 && w > 0) {
            return (h > w);
        }
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Logger.logLongCustomLog("*****播放器初始化", "init");
        coverImage = new ImageView(context);
        coverImage.setId(R.id.iv_img);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        setThumbImageView(coverImage);

        // The cover layer is shown for state -1, normal and error, and left as is for any other
        // state.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        clickUiToggle = false;
        volumeButton = findViewById(R.id.volume_btn);
    }

    /** The name the view holders use for setCoverImageBitmap. */
    public void loadCoverImage(Bitmap bitmap) {
        setCoverImageBitmap(bitmap);
    }

    /**
     * Example: screen width 1080 and a 1000x3000 bitmap give height 3240; with screen height 2340
     * minus a 120 navigation bar the cap is 2220, so width becomes 2220*1000/3000 = 740 and height
     * 2220.
     */
    public void setCoverImageBitmap(Bitmap bitmap) {
        this.coverBitmap = bitmap;
        // The bitmap is kept even when the view is absent, so later showCover calls still draw it.
        if (this.coverImage != null) {
            coverImage.setImageBitmap(bitmap);
            if (coverImage.getLayoutParams() != null) {
                int width = ActivityHolder.getScreenWidth();
                int height = width * bitmap.getHeight() / bitmap.getWidth();
                int temp = ActivityHolder.getScreenHeight() - AppUtils.getNavigationBarHeight(activity);
                // Stays -1 (MATCH_PARENT) unless the scaled height exceeds the cap, in which case
                // width is narrowed to keep the aspect ratio.
                int layoutWidth = -1;
                if (height > temp) {
                    layoutWidth = temp * bitmap.getWidth() / bitmap.getHeight();
                    height = temp;
                }
                coverImage.getLayoutParams().height = height;
                coverImage.getLayoutParams().width = layoutWidth;
                // Centering applies only when the params are RelativeLayout params; otherwise the
                // exception is printed and the computed size stays.
                try {
                    ((RelativeLayout.LayoutParams) coverImage.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A stored bitmap wins; otherwise an empty URL does nothing, and a finishing or missing
     * activity stops the load.
     */
    public void showCover(String coverUrl) {
        Logger.log("===========showCover===========");
        ImageView imageView = this.coverImage;
        if (coverBitmap != null) {
            imageView.setImageBitmap(coverBitmap);
            return;
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // In fullscreen the load goes to the fullscreen player's own iv_img, fit-centred for
            // vertical videos, after the inline view's scale type was already reset.
            if (isIfCurrentIsFullscreen()) {
                imageView = getFullWindowPlayer().findViewById(R.id.iv_img);
                if (isVerticalVideo()) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
            // frame(1000000) asks Glide for the frame at 1,000,000 microseconds, one second in,
            // when the URL is a video; the same image stands in while loading and on error.
            RequestOptions options = new RequestOptions().centerCrop()
                    .frame(1000000)
                    .placeholder(R.mipmap.bg_default_new_origin)
                    .error(R.mipmap.bg_default_new_origin);

            Glide.with(getContext())
                    .applyDefaultRequestOptions(options)
                    .load(coverUrl)
                    .into(imageView);
            // The thumbnail layer is made visible right after the load is queued.
            mThumbImageViewLayout.setVisibility(VISIBLE);
            mThumbImageViewLayout.invalidate();
        }
    }

    /**
     * Stores the observer that onPrepared asks to clear its seek cache.
     */
    public void setClearSeekCache(UserInfoObserver cacheClearer) {
        this.seekCacheClearer = cacheClearer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Logger.logLongCustomLog("*****PreparingShow", "yes");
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
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        loopSetProgressAndTime();
        Logger.logLongCustomLog("*****CompleteShow", "yes");
        showCover(coverUrl);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        clickUiToggle = false;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if (!getGSYVideoManager().isPlaying()) {
            Logger.logLongCustomLog("*****changeUiToNormal", "yes");
            showCover(coverUrl);
        }
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_click_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.ic_click_play);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationSensor != null) {
            enableOrientationSensor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationSensor != null) {
            orientationSensor.disable();
        }
        if ((getContext() instanceof Activity) && ((Activity) getContext()).isFinishing()) {
            this.onVideoPause();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (startClickListener != null) {
                startClickListener.run();
            }
        }
        super.clickStartIcon();
    }

    /**
     * With gsyVideoPlayerFull the player is released, the activity finished and false returned;
     * otherwise the result of backFromFull is returned.
     */
    public boolean exitFullscreen(Activity activity, Context context, boolean gsyVideoPlayerFull) {
        if (gsyVideoPlayerFull) {
            release();
            activity.finish();
            return false;
        }
        // While playing, the cover layer is removed so it does not cover the video after return.
        if (getGSYVideoManager().isPlaying()) {
            mThumbImageViewLayout.setVisibility(GONE);
        }
        autoFullscreen = false;
        getBackButton().setVisibility(GONE);
        return backFromFull(context);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) player;
        sampleCoverVideo.activity = activity;
        getBackButton().setVisibility(VISIBLE);
        Logger.logLongCustomLog("*****进入全屏", "yes");
        if (coverUrl != null || coverImage != null) {
            sampleCoverVideo.showCover(coverUrl);
        }
        return player;
    }

    @Override
    public void showWifiDialog() {
        ToastUtils.showShort(R.string.video_wifi_use_tip);
        startPlayLogic();
    }

    /**
     * Callback that clickStartIcon runs when no URL is set.
     */
    public interface DelayedRunnable {
        void run();
    }

    public void setOnClickStartCallBack(DelayedRunnable startClickListener) {
        this.startClickListener = startClickListener;
    }

    /**
     * Overloads View's setTag with a String version that getTag returns.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setClickUiToggle(boolean clickUiToggle) {
        this.clickUiToggle = clickUiToggle;
    }

    /**
     * Changes only the flag and the inline icon; the manager's mute is applied on a blank
     * fullscreen click.
     */
    public void setNeedMute(boolean needMute) {
        this.muted = needMute;
        volumeButton.setImageResource(needMute ? R.drawable.volume_btn_no : R.drawable.volume_btn_yes);
    }

    /**
     * Lets callers lock or unlock handleScreenRotation directly; onPrepared relocks it.
     */
    public void setLockOrientation(boolean lockOrientation) {
        this.lockOrientation = lockOrientation;
    }

    /**
     * Receives the clear request sent when a video finishes preparing.
     */
    public interface UserInfoObserver {
        void clearSeekCache();
    }

    /** Holds the player whose volume a SampleCoverPlayerVolumeClickListener toggles. */
    public static class SampleCoverPlayerCallback { public SampleCoverVideo video; }

    @Override
    public void startPlayLogic() {
        enableOrientationSensor();
        setOrientationListener();
        super.startPlayLogic();
    }
}

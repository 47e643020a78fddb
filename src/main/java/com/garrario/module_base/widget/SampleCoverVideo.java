/*
 * Extends the GSY standard player with a cover-image layer, sensor-driven switching into and out
 * of fullscreen, and its own rules for when the bottom bar and start button appear.
 * initVideoPlayer must run before playback: it stores the host activity and rotation helper in
 * static fields shared by every instance, loads the cover, and builds the player options with
 * callbacks that reset state on completion, start, resume and fullscreen changes. Starting
 * playback enables a ScreenOrientationListener. Its readings reach handleOrientationChanged after
 * 500 ms and then onConfigurationChanged, which enters fullscreen on landscape and leaves an
 * automatic fullscreen on portrait, but only once lockOrientation has been cleared. The cover is
 * shown again when the player returns to normal while not playing, on completion, and on entering
 * fullscreen while not playing.
 */
package com.garrario.module_base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.garrario.module_base.R;
import com.garrario.module_base.event.ScreenOrientationListener;

import moe.codeest.enviews.ENPlayView;

/**
 * 视频播放
 * 1. 封面手动加载
 * 2. 手机自动旋转
 * 3. 自动全屏播放
 * 4. 状态栏隐藏显示
 */

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * View handed to setThumbImageView, so the base player's thumb layout shows whatever cover is
     * loaded into it; created in init.
     */
    ImageView mCoverImage;//首帧图片覆盖层
    /**
     * Last URL given to loadCoverImage; reused when the cover is redrawn later, and preferred over
     * mCoverOriginId when the fullscreen copy picks its cover.
     */
    String mCoverOriginUrl;//封面原始信息
    /**
     * mDefaultRes is Glide's placeholder and error image; mCoverOriginId stays 0 until
     * loadCoverImageBy sets a resource cover, and 0 means no resource cover in
     * startWindowFullscreen.
     */
    int mDefaultRes, mCoverOriginId = 0;//默认图片、封面原始id
    boolean isSingleModel = false;

    /**
     * True only after onConfigurationChanged entered fullscreen from a landscape reading; it gates
     * the automatic exit on portrait and on completion, and backFromFull and onQuitFullscreen
     * clear it.
     */
    boolean isAutoFull = false;//是否自动全屏
    /**
     * Read only when initVideoPlayer builds the options, so setNoCached has effect only if called
     * before that.
     */
    private boolean mCached = true;//是否允许边缓存边播放
    boolean autoRotateOn = false;
    /**
     * While true, onConfigurationChanged ignores all readings; handleOrientationChanged clears it
     * on a landscape reading during playback, and onAutoComplete sets it back.
     */
    protected boolean lockOrientation = true;//是否锁住横竖屏

    /**
     * Whether a tap has revealed the controls; the playing and buffering states show the bottom
     * bar and start button only while this is true.
     */
    private boolean isClickUiToggle;


    /**
     * Static, so every instance uses the activity from the most recent initVideoPlayer call for
     * orientation requests and cover reloads.
     */
    protected static Activity mActivity;

    /**
     * Once set by loadCoverImage(Bitmap), URL-based cover loads reuse this bitmap instead of
     * fetching, and startWindowFullscreen copies it to the fullscreen player.
     */
    Bitmap coverBitmap = null;
    /**
     * Filled from the first Glide fetch in loadCoverImage; showCover only logs these two sizes.
     */
    private int coverWidth = 0;
    private int coverHeight = 0;
    private static OrientationUtils mOrientationUtils;//全屏工具
    /**
     * Static and shared; created on demand by readyToOrientation or setOrientationChangeHandle,
     * and dropped in onDetachedFromWindow.
     */
    private static ScreenOrientationListener screenOrientationListener;

    /**
     * Requested orientation chosen from the last reading of 0, 90 or 180; any other reading leaves
     * the previous value.
     */
    protected int mOrientation;
    /**
     * Set by a tap on the player or the start of a seek, and cleared in changeUiToNormal.
     */
    protected boolean byStartedClick;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The same layout id is also passed as the play position in initVideoPlayer.
        return R.layout.base_cover_video;
    }

    //非播放状态下显示封面
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // After the base reset, the cover is redrawn from mCoverOriginUrl only when the manager is
        // not playing, so a running video is not covered.
        byStartedClick = false;
        if(!getGSYVideoManager().isPlaying()) {
            Log.d("*****changeUiToNormal","yes");
            showCoverImage(mActivity, mOrientationUtils, mCoverOriginUrl);
        }
    }

    //针对进度条定时消失来处理自己的逻辑
    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        // Clearing the flag here makes the next playing or buffering state hide the controls again
        // until the user taps.
        isClickUiToggle = false;
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("*****Sample changeUiToPlayingShow");
        // Replaces the base visibility: without a tap the bar is INVISIBLE (keeps its space) and
        // the start button GONE.
        if(isClickUiToggle){
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("*****Sample changeUiToPlayingBufferingShow");
        if(isClickUiToggle){
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
        }
    }

    //播放完成时显示封面
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Progress and time are reset through the base helper before the cover is redrawn over the
        // finished video.
        loopSetProgressAndTime();
        Log.d("*****CompleteShow","yes");
        showCoverImage(mActivity, mOrientationUtils, mCoverOriginUrl);
    }

    private ViewGroup getViewGroup() {
        // Root content view of the activity found by walking up from this view's context.
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
    }

    //将当前播放器的进度条、弹窗样式同步到全屏播放器
    private void initFullUI(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Only styles that were set on this player are copied, so unset ones keep the fullscreen
        // player's defaults.
        if (mBottomProgressDrawable != null) {
            standardGSYVideoPlayer.setBottomProgressBarDrawable(mBottomProgressDrawable);
        }
        if (mBottomShowProgressDrawable != null && mBottomShowProgressThumbDrawable != null) {
            standardGSYVideoPlayer.setBottomShowProgressBarDrawable(mBottomShowProgressDrawable,
                    mBottomShowProgressThumbDrawable);
        }
        if (mVolumeProgressDrawable != null) {
            standardGSYVideoPlayer.setDialogVolumeProgressBar(mVolumeProgressDrawable);
        }
        if (mDialogProgressBarDrawable != null) {
            standardGSYVideoPlayer.setDialogProgressBar(mDialogProgressBarDrawable);
        }
        // Colors are copied only when both values are zero or greater.
        if (mDialogProgressHighLightColor >= 0 && mDialogProgressNormalColor >= 0) {
            standardGSYVideoPlayer.setDialogProgressColor(mDialogProgressHighLightColor, mDialogProgressNormalColor);
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With a non-texture render type the thumb is hidden as soon as the surface exists; with
        // TEXTURE it stays until onSurfaceUpdated hides it on the first frame.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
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
    protected int getTextureParams() {
        // Any show type other than the default wraps the render view to the video size; the
        // default fills the parent.
        boolean isWrap = GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT;
        return isWrap ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
    }

    //全屏显示封面优化
    private void pauseFullCoverLogic() {
        // Captures a pause cover only when paused, the render view exists, mShowPauseCover is on,
        // and no usable bitmap is held (null or recycled); if initCover throws, the bitmap is left
        // null.
        if(mCurrentState == CURRENT_STATE_PAUSE && mTextureView != null
                && (mFullPauseBitmap == null || (mFullPauseBitmap != null && mFullPauseBitmap.isRecycled()))
                && mShowPauseCover) {
            try {
                initCover();
            } catch (Exception e) {
                e.printStackTrace();
                mFullPauseBitmap = null;
            }
        }
    }

    protected boolean backFromFull(Activity activity, Configuration newConfig, Context context) {
        // Hides the thumb during playback so the cover does not lie over the video on the way
        // back, then clears the auto-fullscreen flag and hides the back button before the base
        // exit.
        if (getGSYVideoManager().isPlaying()) {
            mThumbImageViewLayout.setVisibility(GONE);
        }
        isAutoFull = false;
        getBackButton().setVisibility(GONE);
        return super.backFromFull(context);
    }

    @Override
    protected void addTextureView() {
        // A new render view is made on each call, with this player registered as both of its
        // listeners.
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this,
                mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        Log.d("*****播放器初始化","init");
        mCoverImage = new ImageView(context);
        // CENTER_INSIDE holds only until a cover load switches the view to FIT_CENTER.
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        setThumbImageView(mCoverImage);
        // State -1, normal and error all mean nothing is playing, so the cover is shown right
        // away.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        isClickUiToggle = false;
    }

    @Override
    protected void updateStartImage() {
        // ENPlayView animates between play and pause over 500 ms; an ImageView instead swaps
        // icons, with a separate selector for the error state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);

            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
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

    public void initVideoPlayer(Activity activity, boolean isAutoRotate, String url, String coverUrl, String title, boolean lockLand, boolean autosize, boolean isSingleModel) {
        // Same as the full overload, using this view's own context.
        initVideoPlayer(activity, getContext(), isAutoRotate, url, coverUrl, title, lockLand, autosize, isSingleModel);
    }

    //是否允许边缓存边播放
    public void setNoCached() {
        mCached = false;
    }

    // 初始化配置
    public void initVideoPlayer(Activity activity, Context context, boolean isAutoRotate, String url, String coverUrl, String title, boolean lockLand, boolean autosize, boolean isSingleModel) {

        //外部辅助的旋转，帮助全屏
        mActivity = activity;

        // Created when none is held, bound to the activity and player that reach this line. Later
        // calls reuse it until a player leaves a finishing activity (onDetachedFromWindow).
        if (mOrientationUtils == null) {
            mOrientationUtils = new OrientationUtils(mActivity, this);
        }
        this.isSingleModel = isSingleModel;
        // The helper's own rotation is switched off; rotation is driven only through the
        // orientation listener path.
        mOrientationUtils.setEnable(false);
        Log.d("*****播放器初始化","yes");
        //加载封面
        showCoverImage(activity, mOrientationUtils, coverUrl);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //全屏返回按钮的监听
        setBackFromFullScreenListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button always leaves fullscreen with a default configuration set to
                // portrait, using the activity captured here.
                Configuration config = new Configuration();
                config.setToDefaults();
                config.orientation = Configuration.ORIENTATION_PORTRAIT;
                backFromFull(activity, config, getContext());
           }
        });

        gsyVideoOption.setIsTouchWiget(false);
        // Options are applied to this player by build(this) at the end of the chain.
        gsyVideoOption.setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(mCached)
                .setRotateViewAuto(true)
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setPlayTag("Play")
                .setShowFullAnimation(false)
                .setPlayPosition(getLayoutId())
                .setVideoAllCallBack(new GSYSampleCallBack() {//监听gsy的播放回调
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Releases every player first, then unless in fullscreen forces a portrait
                        // config and relocks orientation so sensor readings are ignored until the
                        // next landscape reading during playback.
                        GSYVideoManager.releaseAllVideos();
                        Configuration config = new Configuration();
                        config.setToDefaults();
                        if(!isIfCurrentIsFullscreen()) {
                            config.orientation = Configuration.ORIENTATION_PORTRAIT;
                        }
                        lockOrientation = true;

                        // Leaves fullscreen only if it was entered automatically; a fullscreen
                        // entered from the button stays open.
                        if (isIfCurrentIsFullscreen() && isAutoFull) {
                            backFromFull(activity, config, getContext());
                        }
                        loopSetProgressAndTime();
                        // Uses the coverUrl given to initVideoPlayer, not mCoverOriginUrl, then
                        // collapses the controls.
                        showCoverImage(mActivity, mOrientationUtils, coverUrl);
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        // Start button of the current (possibly fullscreen) player is hidden
                        // before the base resume runs.
                        getCurrentPlayer().getStartButton().setVisibility(GONE);
                        super.onClickResume(url, objects);
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        getStartButton().setVisibility(GONE);
                        super.onClickResumeFullscreen(url, objects);
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        // Releasing all players first keeps only this one playing; then the
                        // listener is enabled and its handler registered.
                        GSYVideoManager.releaseAllVideos();
                        super.onClickStartIcon(url, objects);
                        setClickUiToggle(false);
                        readyToOrientation();
                        setOrientationChangeHandle();
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        // Registers the rotation handler but does not enable the listener;
                        // readyToOrientation is not called on this path.
                        GSYVideoManager.releaseAllVideos();
                        super.onClickStartThumb(url, objects);
                        setOrientationChangeHandle();
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        Log.d("*****视频播放器：","点击结束按钮");
                        setClickUiToggle(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        Log.d("*****视频播放器：","进去全屏模式后回调");
                        super.onEnterFullscreen(url, objects);
                        getBackButton().setVisibility(VISIBLE);
                        // The first callback argument is taken as the title for the fullscreen
                        // player.
                        getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        if(!getGSYVideoManager().isPlaying()) {
                            showCoverImage(mActivity, mOrientationUtils, mCoverOriginUrl);
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        Log.d("*****视频播放器：", "离开全屏模式后回调");
                        super.onQuitFullscreen(url, objects);
                        // Clears the auto flag; when not playing the thumb reappears and the
                        // listener is re-enabled, and portrait is requested either way.
                        isAutoFull = false;
                        if (!getGSYVideoManager().isPlaying()) {
                            mThumbImageViewLayout.setVisibility(VISIBLE);
                            if (screenOrientationListener != null) {
                                screenOrientationListener.enable();
                            }
                        }
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }).build(this);

        setNeedAutoAdaptation(true);

        setThumbImageView(mCoverImage);

        if (StringUtils.isEmpty(title)) {
            getTitleTextView().setVisibility(GONE);
        } else {
            getTitleTextView().setVisibility(VISIBLE);
        }
        //返回按钮默认隐藏
        getBackButton().setVisibility(GONE);

        //设置全屏按键功能
        ImageView fullscreenButton = getFullscreenButton();
        fullscreenButton.setVisibility(autosize ? View.VISIBLE : View.GONE);
        fullscreenButton.setOnClickListener(view -> startWindowFullscreen(getContext(), true, true));

        //根据区分宽高，从而确定全屏的画面大小长宽比
        checkAutoFullWithSizeAndAdaptation(this);

        autoRotateOn = isAutoRotate;
    }

    //螢幕旋轉準備
    private void readyToOrientation() {
        // Enables the listener only if the device can detect orientation; otherwise it is disabled
        // so no readings arrive.
        if (screenOrientationListener == null) {
            screenOrientationListener = new ScreenOrientationListener(getContext());
        }

        if (screenOrientationListener.canDetectOrientation()) {
            screenOrientationListener.enable();
        } else {
            screenOrientationListener.disable();
            Log.d("视频播放器：", "当前设备不支持手机旋转！");
        }

    }

    //已写的设置螢幕旋轉判斷
    private void setOrientationChangeHandle() {
        // Replaces any earlier callback; a reading of -1 is dropped, and each other reading posts
        // its own task, none cancelled, so a burst of readings yields as many calls.
        if (screenOrientationListener == null) {
            screenOrientationListener = new ScreenOrientationListener(getContext());
        }
        screenOrientationListener.setOnOrientationChangedListener(new ScreenOrientationListener.OnOrientationChangedListener() {
            @Override
            public void onOrientationChanged(final int orientation) {
                Log.d("******当前手机旋转方向", ""+orientation);
                if(orientation == -1) {
                    return;
                }
                mInnerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleOrientationChanged(orientation);
                    }
                }, 500);
            }
        });
    }

    public void handleOrientationChanged(int orientation) {
        // Example: a reading of 180 during playback unlocks rotation, builds a landscape config
        // with REVERSE_LANDSCAPE, and onConfigurationChanged opens fullscreen if not already in
        // it. A reading of 90 while still locked changes nothing.
        Configuration config = new Configuration();
        config.setToDefaults();

        if (getGSYVideoManager().isPlaying()) {
            Log.d("******视频播放中", ""+orientation);
            if (orientation == 0) {
                lockOrientation = false;
                config.orientation = Configuration.ORIENTATION_LANDSCAPE;
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (orientation == 180) {
                lockOrientation = false;
                config.orientation = Configuration.ORIENTATION_LANDSCAPE;
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (orientation == 90) {
                config.orientation = Configuration.ORIENTATION_PORTRAIT;
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            onConfigurationChanged(mActivity, getContext(), config, mOrientationUtils, mOrientation, true, true);
        } else if (!isIfCurrentIsFullscreen()) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Log.d("******视频播完成显示封面", ""+orientation);
            showCoverImage(mActivity, mOrientationUtils, mCoverOriginUrl);
        }

    }

    /**
     * 加载封面
     */
    public void loadCoverImage(Activity activity, OrientationUtils mOrientationHelper) {
        // Reloads using the last recorded cover URL.
        loadCoverImage(activity, mOrientationHelper, mCoverOriginUrl);
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(final Activity activity, OrientationUtils mOrientationHelper, String url) {
        // The URL is recorded even when the cached bitmap wins below, so later redraws and the
        // fullscreen copy still see it.
        mCoverOriginUrl = url;

        if (this.coverBitmap != null) {
            loadCoverImage(this.coverBitmap);
            return;
        }
        mDefaultRes = R.mipmap.bg_default;
        Log.d("*****封面加载", "url:  " + url);
        Log.d("*****封面首次加载，对图片进行测量",":");
        // The first fetch only reads the bitmap's size; showCover then loads the same URL into the
        // view. If this fetch fails, onResourceReady never runs and this call leaves the view as
        // it was.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() { // 这里声明成Target接口也行
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //resource就是拿到的图片
                        coverWidth = resource.getWidth();
                        coverHeight = resource.getHeight();
                        showCover(activity, url);
                    }
        });
    }

    private void showCover(Activity activity, String url) {
        // frame takes microseconds, so 1000 * 1000 asks for the frame at one second when the URL
        // is a video.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .frame(1000 * 1000)
                .error(mDefaultRes)
                .placeholder(mDefaultRes);

        Log.d("*****封面加载", "width " + coverWidth);
        Log.d("*****封面加载", "height " + coverHeight);
        mCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(options)
                .load(url)
                .into(mCoverImage);
    }

    public void loadCoverImageBy(int coverOriginId, int defaultId) {
        // Set directly without Glide; the fullscreen copy reuses this id only when mCoverOriginUrl
        // is null.
        mCoverOriginId = coverOriginId;
        mDefaultRes = defaultId;
        mCoverImage.setImageResource(coverOriginId);
    }

    public void loadCoverImage(Bitmap bitmap) {
        // Storing the bitmap makes later URL-based loads use it, and it is drawn with the same
        // options as a URL cover.
        mDefaultRes = R.mipmap.bg_default;
        coverBitmap = bitmap;
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .frame(1000 * 1000)
                .error(mDefaultRes)
                .placeholder(mDefaultRes);
        mCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(options)
                .load(bitmap)
                .into(mCoverImage);
    }

    /**
     * 隐藏封面图片
     */
    public void hideCoverImage() {
        Log.d("*****隐藏封面","yes");
    }

    public void showCoverImage(Activity activity, OrientationUtils mOrientationHelper, String url) {
        // Loads first, then forces the thumb layout visible and redraws it, whatever the play
        // state.
        loadCoverImage(activity, mOrientationHelper,  url);
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mThumbImageViewLayout.invalidate();
        Log.d("*****显示封面", "yes");
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts, the bar and start button are hidden and only the thin bottom
        // progress bar is shown.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Controls stay hidden while preparing.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Log.d("*****PreparingShow","yes");
        hideCoverImage();
    }

    /*
     * 横竖屏处理
     *
     * @param activity    activity
     * @param context     context
     * @param newConfig   config
     * @param orientationUtils  旋转配置
     * @param orientation activity requestedOrientation
     * @param actionBar   隐藏actionBar
     * @param statusBar   隐藏statusBar
     */
    public void onConfigurationChanged(final Activity activity, final Context context, Configuration newConfig, OrientationUtils orientationUtils, int orientation, boolean actionBar, boolean statusBar) {
        Log.d("*****系统旋转配置变更：", ""+newConfig.orientation);
        // Example: a landscape reading with lockOrientation false and no fullscreen requests that
        // orientation, marks isAutoFull and opens fullscreen; while the lock holds, readings are
        // only logged.
        if(lockOrientation) {
            Log.d("*****屏幕旋转锁定：",""+newConfig.orientation);
        } else {
            Log.d("*****屏幕旋转跟随系统：",""+newConfig.orientation);

            if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // On portrait, only a non-vertical video that went fullscreen automatically leaves
                // it; a video taller than wide stays in fullscreen.
                if(!isVertical()){
                    if(isAutoFull) {
                        Log.d("*****自动退出全屏：", ""+newConfig.orientation);
                        backFromFull(activity, newConfig, getContext());
                    }
                }
            } else {
                // The orientation request comes before opening fullscreen; if already fullscreen,
                // nothing happens.
                if (!isIfCurrentIsFullscreen()) {
                    mActivity.setRequestedOrientation(orientation);
                    isAutoFull = true;
                    Log.d("*****自动开启全屏播放：", ""+newConfig.orientation);
                    startWindowFullscreen(getContext(), actionBar, statusBar);
                }
            }
        }
    }

    //保存播放位置和大小
    private void saveLocationStatus(Context context, boolean statusBar, boolean actionBar) {
        // Example: view top at y=300 with an opaque status bar of 60 and an action bar of 140,
        // both requested, gives a stored top of 100.
        getLocationOnScreen(mListItemRect);
        if (context instanceof Activity) {
            int statusBarH = CommonUtil.getStatusBarHeight(context);
            int actionBerH = CommonUtil.getActionBarHeight((Activity) context);

            int paramsFlags = ((Activity) context).getWindow().getAttributes().flags;

            boolean isTranslucent = (paramsFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            Debuger.printfLog("*************isTranslucent*************** " + isTranslucent);

            if (statusBar && !isTranslucent) {
                mListItemRect[1] = mListItemRect[1] - statusBarH;
            }
            if (actionBar) {
                mListItemRect[1] = mListItemRect[1] - actionBerH;
            }
        }
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The shared listener is stopped and dropped only when this player is not the fullscreen
        // copy and its host is finishing.
        Activity hostActivity = CommonUtil.scanForActivity(getContext());
        if (!isIfCurrentIsFullscreen() && hostActivity != null && hostActivity.isFinishing()
                && screenOrientationListener != null) {
            screenOrientationListener.disable();
            screenOrientationListener = null;
        }
        // The shared rotation helper is dropped when a host finishes, so it keeps no dead activity
        // or player. mActivity is kept: rotation tasks posted before the detach still call it.
        if (hostActivity != null && hostActivity.isFinishing()) {
            mOrientationUtils = null;
        }
    }

    @Override
    public void startPlayLogic() {
        // The listener is enabled and its handler registered before the base starts playback.
        readyToOrientation();
        setOrientationChangeHandle();
        super.startPlayLogic();
    }

    //获取竖屏状态
    private boolean isVertical() {
        // Needs both sizes positive and height strictly greater, so 1080x1080 is not vertical
        // here, while the overload below counts it as vertical.
        int videoHeight = getCurrentVideoHeight(); // 视频高度
        int videoWidth = getCurrentVideoWidth(); // 视频宽度
        Debuger.printfLog("GSYVideoBase isVerticalVideo  videoHeight " + videoHeight + " videoWidth " + videoWidth);
        Debuger.printfLog("GSYVideoBase isVerticalVideo  mRotate " + mRotate);
        Log.d("******视频播放器：视频宽度", ""+videoWidth);
        Log.d("******视频播放器：视频高度", ""+videoHeight);
        return videoHeight > 0 && videoWidth > 0 && (videoHeight > videoWidth);
    }

    private boolean isVertical(int videoWidth, int videoHeight) {
        Debuger.printfLog("GSYVideoBase isVerticalVideo  videoHeight " + videoHeight + " videoWidth " + videoWidth);
        Debuger.printfLog("GSYVideoBase isVerticalVideo  mRotate " + mRotate);
        Log.d("******视频播放器：视频宽度", ""+videoWidth);
        Log.d("******视频播放器：视频高度", ""+videoHeight);
        // Returns true for positive sizes with height at least the width.
        if (videoHeight > 0 && videoWidth > 0) {
            int ratio = videoHeight / videoWidth;
            if(videoHeight >= videoWidth) {
                //高大于等于宽
                return true;
            }
        }
        return false;
    }

    private void removeVideo(ViewGroup vp, int id) {
        // Removes the parent of the found view from vp, not the view itself.
        View old = vp.findViewById(id);
        if (old != null) {
            if (old.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) old.getParent();
                vp.removeView(viewGroup);
            }
        }
    }

    //承接重载
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base player builds the fullscreen copy; the cover bitmap is handed over before its
        // cover is loaded, so a cached bitmap wins over a new fetch.
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        if(sampleCoverVideo instanceof SampleCoverVideo) {
            ((SampleCoverVideo) sampleCoverVideo).coverBitmap = coverBitmap;
        }
        SampleCoverVideo sampleVideo = (SampleCoverVideo) sampleCoverVideo;
        // Called on this player, not on the returned fullscreen one.
        getBackButton().setVisibility(VISIBLE);
        Log.d("*****进入全屏","yes");

        //显示封面
        if(mCoverOriginUrl != null) {
            sampleVideo.showCoverImage(mActivity, mOrientationUtils, mCoverOriginUrl);
        } else if(mCoverOriginId != 0){
            sampleVideo.loadCoverImageBy(mCoverOriginId, mDefaultRes);
        }
        return sampleCoverVideo;
    }


    // 监听toggle点击
    @Override
    protected void onClickUiToggle() {
        // The flag flips on every tap; with the screen locked in fullscreen only the lock button
        // is shown and the base toggle is skipped.
        isClickUiToggle = !isClickUiToggle;

        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;
        // Schedules hiddenStartButton two seconds later; earlier posts are not removed, so rapid
        // taps queue several checks.
        postDelayed(hiddenStartButton, 2000);
        super.onClickUiToggle();
    }

    Runnable hiddenStartButton = new Runnable() {
        @Override
        public void run() {
            // If the start button is still visible two seconds after a tap, the flag is cleared so
            // the next playing state hides the controls; visibility itself is not changed here.
            if(mStartButton.getVisibility() == VISIBLE) {
                isClickUiToggle = false;
            }
        }
    };

    public boolean isClickUiToggle() {
        return isClickUiToggle;
    }

    public void setClickUiToggle(boolean clickUiToggle) {
        isClickUiToggle = clickUiToggle;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the seek as user-started before the base player handles it.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }
}

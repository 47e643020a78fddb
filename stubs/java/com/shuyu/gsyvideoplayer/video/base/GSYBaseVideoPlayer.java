// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer): adds the
// fullscreen window. startWindowFullscreen puts a new player of the same class over the activity's
// content, with this player's video, callbacks and state, and makes it the one the manager drives;
// backFromFull removes it and gives the state back to the inline player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    /** Id of the fullscreen player inside the activity's content view. */
    public static final int FULLSCREEN_ID = R.id.full_id;

    protected boolean mRotateViewAuto = true;
    protected boolean mAutoFullWithSize;
    protected boolean mRotateWithSystem = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedAutoAdaptation;
    /** Whether entering fullscreen hid the action bar and the status bar. */
    protected boolean mActionBar;
    protected boolean mStatusBar;
    /** Screen position and size of the inline player when fullscreen was entered. */
    protected int[] mListItemRect = new int[2];
    protected int[] mListItemSize = new int[2];
    protected View.OnClickListener mBackFromFullScreenListener;

    /** On the fullscreen player: the inline player it was opened from. */
    private GSYBaseVideoPlayer mInlinePlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedAutoAdaptation(boolean needAutoAdaptation) {
        mNeedAutoAdaptation = needAutoAdaptation;
    }

    /** Called by the fullscreen player's back button instead of leaving fullscreen itself. */
    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        mBackFromFullScreenListener = backFromFullScreenListener;
    }

    /**
     * Fits a vertical video's fullscreen to its size when auto adaptation is on. The video size
     * is never known here, so there is nothing to adapt.
     */
    public void checkAutoFullWithSizeAndAdaptation(GSYBaseVideoPlayer player) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (id == R.id.back && mIfCurrentIsFullscreen) {
            if (mBackFromFullScreenListener != null) {
                mBackFromFullScreenListener.onClick(v);
            } else {
                backFromFull(getContext());
            }
        } else {
            super.onClick(v);
        }
    }

    /** The fullscreen player shown in this player's activity, or null. */
    public GSYBaseVideoPlayer getFullWindowPlayer() {
        ViewGroup content = getContentView(getContext());
        View full = content != null ? content.findViewById(FULLSCREEN_ID) : null;
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    /** The fullscreen player while there is one, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    /**
     * Opens the fullscreen player over the activity.
     *
     * @param actionBar hide the action bar meanwhile
     * @param statusBar hide the status bar meanwhile
     * @return the fullscreen player, or null when it could not be made
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = getContentView(context);
        if (activity == null || content == null) {
            return null;
        }
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        setBarsHidden(activity, actionBar, statusBar, true);
        getLocationOnScreen(mListItemRect);
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();

        GSYBaseVideoPlayer full = newFullPlayer(activity);
        if (full == null) {
            return null;
        }
        full.mIfCurrentIsFullscreen = true;
        full.mInlinePlayer = this;
        full.setId(FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        copyPlayerState(this, full);
        if (full.mFullscreenButton != null && getShrinkImageRes() != 0) {
            full.mFullscreenButton.setImageResource(getShrinkImageRes());
        }

        GSYVideoManager manager = getGSYVideoManager();
        if (isCurrentMediaListener()) {
            manager.setListener(full);
        }
        full.showState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Leaves fullscreen, from the inline or the fullscreen player.
     *
     * @return whether a fullscreen player was shown
     */
    public boolean backFromFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = getContentView(context);
        View view = content != null ? content.findViewById(FULLSCREEN_ID) : null;
        if (!(view instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        GSYBaseVideoPlayer inline = full.mInlinePlayer;
        content.removeView(full);
        GSYBaseVideoPlayer barsOwner = inline != null ? inline : this;
        setBarsHidden(activity, barsOwner.mActionBar, barsOwner.mStatusBar, false);
        if (inline == null) {
            return true;
        }
        inline.mCurrentPosition = full.mCurrentPosition;
        inline.mHadPrepared = full.mHadPrepared;
        inline.mSeekOnStart = full.mSeekOnStart;
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == full) {
            manager.setListener(inline);
        }
        inline.showState(full.mCurrentState);
        if (inline.mVideoAllCallBack != null) {
            inline.mVideoAllCallBack.onQuitFullscreen(inline.mOriginUrl, inline.mTitle, inline);
        }
        return true;
    }

    /** Shows a state taken over from the other player, with a render view while it plays. */
    private void showState(int state) {
        if (state < 0) {
            return;
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
            if (isInPlayingStateValue(state)) {
                addTextureView();
            }
        }
        setStateAndUi(state);
    }

    private static boolean isInPlayingStateValue(int state) {
        return state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PLAYING_BUFFERING_START || state == CURRENT_STATE_PAUSE;
    }

    private static void copyPlayerState(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mLooping = from.mLooping;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mHadPrepared = from.mHadPrepared;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedAutoAdaptation = from.mNeedAutoAdaptation;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mRotate = from.mRotate;
        to.mEffectFilter = from.mEffectFilter;
        to.mMatrixGL = from.mMatrixGL;
        to.mRenderer = from.mRenderer;
        to.mMode = from.mMode;
    }

    /** A new player of this player's class, made with its (Context, Boolean) or (Context) constructor. */
    private GSYBaseVideoPlayer newFullPlayer(Context context) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            return constructor.newInstance(context, Boolean.TRUE);
        } catch (Exception e) {
            try {
                Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class);
                return constructor.newInstance(context);
            } catch (Exception e2) {
                return null;
            }
        }
    }

    private static ViewGroup getContentView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    private static void setBarsHidden(Activity activity, boolean actionBar, boolean statusBar, boolean hidden) {
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                if (hidden) {
                    bar.hide();
                } else {
                    bar.show();
                }
            }
        }
        if (statusBar) {
            if (hidden) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
}

/*
 * Base screen that checks the app's restore status when created. It either relaunches through the
 * welcome route or builds the page: a vertical root holding a title bar and the subclass's
 * content, optionally wrapped in a MultipleStatusView. Subclasses supply the content layout and
 * the initContentView and initData hooks, which run in that order after the view tree is set.
 * Title text, the right-side text or image, and back handling come from overridable getters and
 * click hooks. It also offers helpers for permissions, toasts, navigation, event-bus messages and
 * main-thread tasks, and cleans up its views and pending tasks in onDestroy.
 */
package com.garrario.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.R;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.LanContextWrapper;
import com.garrario.module_base.util.XXPermissionsUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.xuexiang.xui.utils.KeyboardUtil;

public abstract class BaseActivity extends SupportActivity {

    protected MultipleStatusView mMultipleStatusView;
    protected LinearLayout mRootView;
    protected RelativeLayout mTopTitleView;
    protected Context mContext;
    private TextView mContentTitle;
    protected TextView mRightTitle;
    private ImageView mRightImg;
    private ImageView mContentTitleImg;
    private View mTitleLine;
    private ImageView mIvLeftBack;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the moderate trim level relaunches the app; other levels get the default handling.
        if (level == TRIM_MEMORY_MODERATE) {
            AppUtils.relaunchApp(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入ARouter
        ARouter.getInstance().inject(this);
        AppStatusManager.getInstance();
        int appStatus = AppStatusManager.getAppStatus();

        // -1: 重启应用; 2: 正常初始化页面
        switch (appStatus) {
            case -1:
                restartApp();
                break;
            case 2:
                // Locks the screen to portrait unless a subclass returns false from
                // isPortraitScreen.
                if (isPortraitScreen()) {//是否竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // The view model is set up before any views, so the content hooks below can use
                // it.
                initViewModel();
                // mContext must be set before getRootView and the inflaters below, because they
                // all read it.
                mContext = this;
                mRootView = getRootView();
                // mRootView is assigned first so that the title and content layouts are inflated
                // with it as parent for layout params, though not attached to it.
                View view = topTitleView();
                mRootView.addView(view);
                mRootView.addView(isAddStateView() ? stateView() : addContentView());
                setContentView(mRootView);
                // The title view goes to ImmersionBar as its title bar, so ImmersionBar handles it
                // along with the status bar.
                initStatusBar(view);
                // Both hooks run after setContentView, with initContentView first, so subclasses
                // can find their views before loading data.
                initContentView(savedInstanceState);
                initData(savedInstanceState);
                break;
        }
    }

    protected boolean isInjectParam() {
        return false;
    }

    protected boolean isPortraitScreen() {
        return true;
    }

    protected void initViewModel() {

    }

    private LinearLayout getRootView() {
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    private View topTitleView() {
        View view = LayoutInflater.from(mContext).inflate(titleBarLayoutId(), mRootView, false);
        initTitleView(view);
        return view;
    }


    private View addContentView() {
        return LayoutInflater.from(mContext).inflate(getContentLayout(), mRootView, false);
    }

    private MultipleStatusView stateView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mMultipleStatusView = (MultipleStatusView) inflater.inflate(R.layout.base_status_view, mRootView, false);
        // Content is inflated with the status view as layout parent and then added as its child,
        // so it sits inside the status container.
        View contentView = LayoutInflater.from(mContext).inflate(getContentLayout(), mMultipleStatusView, false);
        mMultipleStatusView.addView(contentView);
        return mMultipleStatusView;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanContextWrapper.wrap(newBase));
    }

    protected boolean isAddStateView() {
        return true;
    }

    /**
     * 标题布局
     */
    protected int titleBarLayoutId() {
        return R.layout.base_normal_title; //默认标题布局

    }

    protected void initStatusBar(View view) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .titleBar(view).init();
    }

    /**
     * 标题栏初始化
     */
    private void initTitleView(View view) {
        // Toolbar layouts get plain click listeners. RelativeLayout layouts get 1000 ms debounced
        // listeners and also fill mTopTitleView, mIvLeftBack and mTitleLine, which the Toolbar
        // branch leaves null.
        if (view instanceof Toolbar) {
            //设置Toolbar
            Toolbar mToolbar = (Toolbar) view;
            // The navigation icon routes to LeftClickL, which finishes the activity by default.
            mToolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
            mContentTitle = mToolbar.findViewById(R.id.tv_content_title);
            if (mContentTitle != null) {
                mContentTitle.setText(getContentTitle());
            }
            //标题图片
            mContentTitleImg = mToolbar.findViewById(R.id.tv_content_title_img);

            mRightTitle = mToolbar.findViewById(R.id.tv_right_title);
            mRightImg = mToolbar.findViewById(R.id.iv_right_img);
            if (mRightTitle != null) {
                mRightTitle.setText(getRightTitle());
                mRightTitle.setOnClickListener(this::onToolbarRightTitleClick);
            }
            if (mRightImg != null) {
                mRightImg.setImageResource(getRightImgId());
                mRightImg.setOnClickListener(this::onToolbarRightImgClick);
            }
        } else if (view instanceof RelativeLayout) {
            mTopTitleView = (RelativeLayout) view;
            mIvLeftBack = mTopTitleView.findViewById(R.id.iv_left_back);
            if (mIvLeftBack != null) {
                ClickUtils.applySingleDebouncing(mIvLeftBack, 1000L,
                        this::onLeftBackClick);
            }
            //中间标题
            mContentTitle = mTopTitleView.findViewById(R.id.tv_content_title);
            if (mContentTitle != null) {
                mContentTitle.setText(getContentTitle());
            }
            //标题图片
            mContentTitleImg = mTopTitleView.findViewById(R.id.tv_content_title_img);

            //显示右边文字
            mRightTitle = mTopTitleView.findViewById(R.id.tv_right_title);
            if (mRightTitle != null) {
                mRightTitle.setText(getRightTitle());
                ClickUtils.applySingleDebouncing(mRightTitle, 1000L,
                        this::onRightTitleClick);
            }
            mRightImg = mTopTitleView.findViewById(R.id.iv_right_img);
            if (mRightImg != null) {
                mRightImg.setImageResource(getRightImgId());
                ClickUtils.applySingleDebouncing(mRightImg, 1000L,
                        this::onRightImgClick);
            }
            mTitleLine = mTopTitleView.findViewById(R.id.title_line);
        }


    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 设置内容区域布局
     */
    protected abstract int getContentLayout();

    protected abstract void initContentView(Bundle savedInstanceState);

    private void onToolbarNavigationClick(View view) {
        LeftClickL();
    }

    /**
     * Default back action, shared by both title-bar variants.
     */
    protected void LeftClickL() {
        finish();
    }

    protected void showRitImg(boolean isShow) {
        // Works only if the title layout contains iv_right_img; otherwise the field is null.
        mRightImg.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    protected void showTitleLine(boolean isShow) {
        // Works only with the RelativeLayout title, the sole branch that sets mTitleLine.
        mTitleLine.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    protected void showRitTitle(boolean isShow) {
        mRightTitle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    protected void showRitTitleSize(int size) {
        mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    protected void showRitTitleColor(int color) {
        mRightTitle.setTextColor(ContextCompat.getColor(mContext, color));
    }

    protected int getRightImgId() {
        return R.mipmap.ic_right_share;
    }

    protected String getRightTitle() {
        return "";
    }

    protected String getRightTitleText() {
        return mRightTitle.getText().toString();
    }

    protected void setRightTitleText(String title) {
        mRightTitle.setText(title);
    }

    /**
     * 获得右侧text
     *
     * @return textView
     */
    public TextView getRightTextView() {
        return mRightTitle;
    }

    /**
     * 设置左侧
     */
    protected void setLeftResImg(int resId) {
        // mIvLeftBack is set only by the RelativeLayout title branch, so a Toolbar title cannot
        // use this method or showLeftImg.
        mIvLeftBack.setImageResource(resId);
    }

    /**
     * 左侧是否显示
     */
    protected void showLeftImg(boolean isShow) {
        mIvLeftBack.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    protected String getContentTitle() {
        return "";
    }

    protected void setContentColor(int color) {
        mContentTitle.setTextColor(ContextCompat.getColor(mContext, color));
    }

    protected void setTitleBg(int color) {
        // Takes a resource id, not a color value, and works only with the RelativeLayout title.
        mTopTitleView.setBackgroundResource(color);
    }

    protected void setContentTitle(String title) {
        mContentTitle.setText(title);
    }

    /**
     * Every right-text and right-image click in both title variants ends up here; the default does
     * nothing.
     */
    protected void rightClickL() {

    }

    private void onToolbarRightTitleClick(View view) {
        rightClickL();
    }

    private void onToolbarRightImgClick(View view) {
        rightClickL();
    }

    private void onLeftBackClick(View view) {
        LeftClickL();
    }

    private void onRightTitleClick(View view) {
        rightClickL();
    }

    private void onRightImgClick(View view) {
        rightClickL();
    }

    protected void loadContentTitleImg(String url) {
        if (mContentTitleImg != null) {
            // A non-empty URL replaces the text title with the image. An empty one hides the image
            // but leaves any text in place.
            if (!TextUtils.isEmpty(url)) {
                setContentTitle("");
                mContentTitleImg.setVisibility(View.VISIBLE);
                PhotoUtil.loadBgDefaultImg(mContentTitleImg, url);
            } else {
                mContentTitleImg.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 判断权限
     *
     * @param permissions 权限
     */
    protected boolean checkXXPermissions(String... permissions) {
        return XXPermissionsUtil.checkPermissions(this, permissions);
    }


    /**
     * 动态权限
     *
     * @param callback    回调
     * @param permissions 权限
     */
    protected void requestXXPermissions(XXPermissionsUtil.PermissionsCallback callback,
                                        String[]... permissions) {
        XXPermissionsUtil.requestPermissions(this, callback, permissions);
    }

    /**
     * 动态权限
     *
     * @param callback    回调
     * @param permissions 权限
     */
    protected void requestXXPermissions(XXPermissionsUtil.PermissionsCallback callback,
                                        String... permissions) {
        XXPermissionsUtil.requestPermissions(this, callback, permissions);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard helper sees every touch before normal dispatch. Its result does not change
        // whether the event is consumed.
        KeyboardUtil.dispatchTouchEvent(ev, this);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the touch falls outside v's window rectangle, and false for any view that
     * is not an EditText. For example, an EditText at left 100 with width 200 covers x from 100 to
     * 300, both ends excluded, so a touch at x 300 counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取颜色值
     *
     * @param res 颜色
     */
    protected int getCompatColor(@ColorRes int res) {
        return ContextCompat.getColor(mContext, res);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏播放时先退出全屏
            if (GSYVideoManager.isFullState(this)) {
                GSYVideoManager.backFromWindowFull(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void restartApp() {
        // The activity finishes before routing to the welcome page.
        finish();
        RouterUtil.navActivity("/main/welcome");
    }

    public void shortToast(String message) {
        ToastUtils.showShort(message);
    }

    public void shortToast(int message) {
        ToastUtils.showShort(message);
    }



    public void startActivity(Class<? extends Activity> cla) {
        startActivity(cla, false);
    }

    public void startActivity(Class<? extends Activity> cla, boolean isFinish) {
        // Reads mContext, which is set only on the normal initialization path.
        mContext.startActivity(new Intent(mContext, cla));
        if (isFinish) {
            finish();
        }
    }


    /**
     * 对日志处理
     */
    public void log(String message) {
        // Logs only in debug builds, tagged with the subclass's simple class name.
        if (BaseApp.isDebug()) {
            LogUtils.dTag(getClass().getSimpleName(), message);
        }
    }

    public void postTask(Runnable r) {
        postTaskDelayed(r, 0);
    }

    public void postTaskDelayed(Runnable r, long delay) {
        // The activity itself is the callback token, so removeCallbacksAndMessages(this) in
        // onDestroy drops any task still pending.
        HandlerCompat.postDelayed(ThreadUtils.getMainHandler(), r, this, delay);
    }

    public void getEventMsg(String key, Observer<Object> observer) {
        // Observers are bound to this activity's lifecycle. The sticky variant below also receives
        // the last value posted before it subscribed.
        LiveEventBus.get(key).observe(this, observer);
    }

    public void getEventStickyMsg(String key, Observer<Object> observer) {
        LiveEventBus.get(key).observeSticky(this, observer);
    }

    public void postEventMsg(String key, Object o) {
        LiveEventBus.get(key).post(o);
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the pause proceeds.
        KeyboardUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mRootView != null) {
            // Clearing focus and removing all children detaches the content tree when the activity
            // is destroyed.
            mRootView.clearFocus();
            mRootView.removeAllViews();
        }
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }


    public int getResColor(@ColorRes int e) {
        return ContextCompat.getColor(mContext, e);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // Every call resets the resource configuration to defaults, which sets fontScale to 1, so
        // the system font-size setting does not scale sp text.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 清楚栈里面相同的 Acitivity
     */
    private void clearRepeat() {
        // Finishes every other instance of this same class in the activity list, except the top
        // activity and this one.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (ActivityUtils.getTopActivity() != activity && activity != this) {
                if (activity.getClass() == this.getClass()) {
                    activity.finish();
                }
            }
        }
    }

}

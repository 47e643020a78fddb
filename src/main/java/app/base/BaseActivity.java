/*
 * Builds every screen's view tree in code and runs a fixed startup sequence that subclasses fill
 * in through their content layout, init hooks and title overrides. onCreate injects routes,
 * restores the shop domain on recreation, locks portrait, then stacks an optional title bar above
 * a MultipleStatusView that wraps the subclass layout. After that it calls initViewModel,
 * initContentView and initData in that order. Title widgets are found once in setup and held in
 * fields that later helpers such as the shop-title loaders reuse, so those helpers depend on the
 * title layout containing the matching ids.
 */
package app.base;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.Header;
import com.garrario.module_base.view.widget.MultipleStatusView;

import okhttp3.HttpUrl;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * desc   : activity基类
 */
public abstract class BaseActivity extends AppActivity {

    /**
     * Title bar views, filled by setupRelativeTitleBar or setupToolBarTitleBar; they stay null
     * when hasTitle() is false, when the title root is neither a Toolbar nor a RelativeLayout, or
     * when the layout lacks that id.
     */
    public ImageView mIvLeftBack;
    public TextView mCenterTextTitle;
    public ImageView mCenterImgTitle;
    public TextView mRightTitle;
    private ImageView mRightImg;
    private View mViewTitleLine;

    /**
     * Holds the subclass content layout as its child, so subclasses switch loading, empty or error
     * states through this view.
     */
    public MultipleStatusView mStatusView;
    public Context mContext;

    /**
     * Vertical root built in code; the title bar is added first and the status view second, so the
     * title always sits on top.
     */
    public LinearLayout mRootView;
    /**
     * 自定义标题栏布局
     */
    public View mTopTitleView;

    /**
     * 保存商城域名用的key
     */
    private static final String KEY_SHOP_PRIVATE_URL = "mPrivateUrl";

    /**
     * 清除fragment状态
     */
    private void clearFrgState(Bundle outState) {
        // Writes null under the key the support library uses for fragment state, so this bundle
        // carries no saved fragment state.
        outState.putParcelable("android:support:fragments", null);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass save is not invoked, so the bundle holds only what the two helpers here
        // write.
        clearFrgState(outState);
        //手动保存商城域名
        saveShopDomain(outState);
    }

    private void saveShopDomain(Bundle outState) {
        // fetchDomain returns null when no "shop_broadcast" domain is registered; then nothing is
        // saved and restoreShopDomain later finds no string and skips.
        HttpUrl domain = RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast");
        if (domain != null)
            outState.putString(KEY_SHOP_PRIVATE_URL, domain.toString());
    }

    /**
     * 系统进行了销毁, 系统恢复的写到这里
     */
    public void restoreSavedData(Bundle savedInstanceState) {
        // Subclasses overriding this should call super, or the shop domain is not restored after
        // the system recreates the activity.
        restoreShopDomain(savedInstanceState);
    }

    private void restoreShopDomain(Bundle savedInstanceState) {
        //恢复保存的商品url
        String priVateUrl = savedInstanceState.getString(KEY_SHOP_PRIVATE_URL);
        // A missing or empty string leaves the current shop domain untouched.
        if (!TextUtils.isEmpty(priVateUrl)) {
            AppUtils.putShopDomain(priVateUrl);
        }
    }

    public boolean isPortraitScreen() {
        return true;
    }

    public boolean hasTitle() {
        return true;
    }

    public abstract int getContentLayout();

    public abstract void initContentView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public void initViewModel() {

    }

    public boolean isTogetherBg() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs on every start; restore runs only on recreation, after it.
        ARouter.getInstance().inject(this);
        if (savedInstanceState != null) {
            //系统进行了销毁, 恢复数据.
            restoreSavedData(savedInstanceState);
        }
        setupOrientation();
        // Must be set before setupView, because generateRootView and initTitleBar build views from
        // mContext.
        mContext = this;
        setupView();
        // Runs before initContentView so view setup can already use whatever view models the
        // subclass created here.
        initViewModel();
        initContentView(savedInstanceState);
        initData(savedInstanceState);
    }


    @Override
    public void onPause() {
        // Called before super so the keyboard-leak fix runs while the activity is still fully
        // attached.
        KeyboardUtils.fixSoftInputLeaks(this);
        super.onPause();
    }

    /**
     * 设置Orientation, 例如activity不能横竖屏切换
     */
    private void setupOrientation() {
        if (isPortraitScreen())
            //固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        if (mRootView != null) {
            mRootView.clearFocus();
            mRootView.removeAllViews();
        }
        ThreadUtils.getMainHandler().removeCallbacks(null);

        super.onDestroy();
    }

    /**
     * Default back action for the title bar's left button; subclasses override it to intercept
     * back taps.
     */
    public void LeftClickL() {
        finish();
    }

    public void rightClickL() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a video plays full screen, Back only leaves full screen and the event is consumed,
        // so the activity is not closed.
        if (keyCode == KeyEvent.KEYCODE_BACK && GSYVideoManager.isFullState(this)) {
            GSYVideoManager.backFromWindowFull(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取Multi状态View
     */
    public MultipleStatusView getStatusView() {
        return mStatusView;
    }

    public String getCenterTitleText() {
        return "";
    }

    /**
     * 设置标题栏
     */
    private void setupView() {
        // Order matters: the title bar is added before the status view so it stays on top, and
        // setupStateBar runs last because it needs mTopTitleView.
        mRootView = generateRootView();
        //初始化顶部标题栏
        initTitleBar();
        initMultiStateView();
        mRootView.addView(mStatusView);
        setContentView(mRootView);
        setupStateBar();
    }

    private MultipleStatusView initMultiStateView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against mRootView without attaching, so the layout gets LinearLayout params; it
        // is added to the root in setupView.
        mStatusView = ((MultipleStatusView) inflater.inflate(R.layout.base_status_view, mRootView, false));
        // The subclass layout becomes the only child the base adds to the status view.
        mStatusView.addView(inflater.inflate(getContentLayout(), mStatusView, false));
        return mStatusView;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // With no title, mTopTitleView stays null and no status bar setup is done in
        // setupStateBar.
        if (hasTitle()) {
            mTopTitleView = LayoutInflater.from(mContext).inflate(getTitleBarLayoutId(), mRootView, false);
            // Toolbar is tested first; any root that is neither type is still added but gets no
            // view lookups or click handling.
            if (mTopTitleView instanceof Toolbar) {
                setupToolBarTitleBar((Toolbar) mTopTitleView);
            } else if (mTopTitleView instanceof RelativeLayout) {
                setupRelativeTitleBar(mTopTitleView);
            }
            setCenterTitleMaxWidth();
            mRootView.addView(mTopTitleView);
        }
    }

    /**
     * 最大宽度处理
     */
    private void setCenterTitleMaxWidth() {
        // AppUtils.sCounter caches the screen width across activities; if the width is not yet
        // known (<= 0) the method returns without setting any max width.
        if (AppUtils.sCounter <= 0) {
            if (ScreenUtils.getScreenWidth() <= 0) return;
            AppUtils.sCounter = ScreenUtils.getScreenWidth();
        }
        if (mCenterImgTitle != null)
            mCenterImgTitle.setMaxWidth(AppUtils.sCounter / 3 * 2);
        if (mCenterTextTitle != null)
            mCenterTextTitle.setMaxWidth(AppUtils.sCounter / 3 * 2);
    }


    private LinearLayout generateRootView() {
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }


    /**
     * 设置titlebar进行展示
     */
    private void setupRelativeTitleBar(View view) {

        mIvLeftBack = (ImageView) view.findViewById(R.id.iv_left_back);
        if (mIvLeftBack != null) {
            // Taps within 1000 ms of the previous one are ignored, so a double tap cannot finish
            // the screen twice.
            ClickUtils.applySingleDebouncing(mIvLeftBack, 1000L, v -> LeftClickL());
        }
        mCenterTextTitle = view.findViewById(R.id.tv_content_title);
        if (mCenterTextTitle != null)
            mCenterTextTitle.setText(getCenterTitleText());

        mCenterImgTitle = (ImageView) view.findViewById(R.id.tv_content_title_img);

        mRightTitle = (TextView) view.findViewById(R.id.tv_right_title);
        if (mRightTitle != null) {
            mRightTitle.setText(getRightTitle());
            ClickUtils.applySingleDebouncing(mRightTitle, 1000L, v -> rightClickL());
        }

        mRightImg = (ImageView) view.findViewById(R.id.iv_right_img);
        if (mRightImg != null) {
            // Every RelativeLayout title with this id gets getRightImgId(), the default "more"
            // icon unless overridden.
            mRightImg.setImageResource(getRightImgId());
            ClickUtils.applySingleDebouncing(mRightImg, 1000L, v -> rightClickL());
        }
        mViewTitleLine = view.findViewById(R.id.title_line);
    }


    /**
     * 根据tooBar展示不同view
     */
    private void setupToolBarTitleBar(Toolbar toolbar) {
        mIvLeftBack = (ImageView) toolbar.findViewById(R.id.iv_left_back);
        // In the Toolbar variant, back goes through the navigation listener, no click is
        // debounced, and the title line is not looked up, so showTitleLine has no effect there.
        toolbar.setNavigationOnClickListener(view -> LeftClickL());

        mCenterTextTitle = (TextView) toolbar.findViewById(R.id.tv_content_title);
        if (mCenterTextTitle != null)
            mCenterTextTitle.setText(getCenterTitleText());

        mCenterImgTitle = (ImageView) toolbar.findViewById(R.id.tv_content_title_img);

        mRightTitle = (TextView) toolbar.findViewById(R.id.tv_right_title);
        if (mRightTitle != null) {
            mRightTitle.setText(getRightTitle());
            mRightTitle.setOnClickListener(view -> rightClickL());
        }

        mRightImg = (ImageView) toolbar.findViewById(R.id.iv_right_img);
        if (mRightImg != null) {
            mRightImg.setImageResource(getRightImgId());
            mRightImg.setOnClickListener(view -> rightClickL());
        }
    }

    /**
     * 获取标题栏
     */
    public int getTitleBarLayoutId() {
        // Overriding this picks the title layout; its root type decides which setup method runs in
        // initTitleBar.
        return R.layout.base_normal_title;
    }

    public String getRightTitle() {
        return "";
    }

    public int getRightImgId() {
        return R.mipmap.ic_more_rectange;
    }

    /**
     * Assumes the title layout contains tv_right_title; INVISIBLE keeps its space so the centred
     * title does not shift.
     */
    public void showRightTitle(boolean b) {
        mRightTitle.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    public void showTitleLine(boolean b) {
        // Null-checked because only the RelativeLayout variant looks up title_line.
        if(null != mViewTitleLine)
            mViewTitleLine.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRightImg(boolean b) {
        mRightImg.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }


    public void setRightTitleText(String text) {
        mRightTitle.setText(text);
    }

    public String getRightTitleText() {
        return mRightTitle.getText().toString();
    }


    /**
     * 设置StatusBar
     */
    private void setupStateBar() {
        // Status bar styling is applied only when a title bar exists, since it is passed as the
        // view to place under the status bar.
        if (hasTitle())
            initStatusBar(mTopTitleView);
    }

    public void initStatusBar(View view) {
        // Dark status bar text and nav icons; titleBar(view) lets ImmersionBar offset the title
        // view below the translucent status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .titleBar(view).init();
    }

    /**
     * 观察流
     */
    public void observeEvent(String name, Observer<Object> observer) {
        // Bound to this activity's lifecycle, so the observer is delivered to only while the
        // activity is active and removed when it is destroyed.
        LiveEventBus.get(name).observe(this, observer);
    }

    /**
     * 发布流
     */
    public void postEvent(String name, Object object) {
        LiveEventBus.get(name).post(object);
    }

    public boolean isCenterImgTitleVisible() {
        return mCenterImgTitle != null && mCenterImgTitle.getVisibility() == View.VISIBLE;
    }

    public void setupShopCenterTitle(Header header) {
        // headType 3 means text; any other type tries the picture, and the text is set first so it
        // is ready if the image path is empty or loading fails.
        int type = header.getHeadType();
        mCenterImgTitle.setVisibility(View.GONE);
        setCenterTextTitle(header.getHeadContent());
        if (type == 3) {//文字
            mCenterTextTitle.setVisibility(View.VISIBLE);
            mCenterImgTitle.setVisibility(View.GONE);
        } else {
            loadCenterImgTitle(header.getPicturePath());
        }
    }

    public boolean setupShopTitleFromLocal() {
        // Reads cached title settings with defaults of type 3 and empty strings, so with nothing
        // cached it returns false and the caller keeps its own title.
        int type = SPUtils.getInstance().getInt("isTitleLogo", 3);
        String path = SPUtils.getInstance().getString("isTitleLogoPath", "");
        String title = SPUtils.getInstance().getString("text_title", "");
        //本地文字内容为空，且 展示类型为文字时：直接 返回空
        if ((1 == type) && TextUtils.isEmpty(path))
            return false;
        // the older shop home (module_shop's ShopHomeFragment) stores 0 for its text title
        if ((3 == type || 0 == type) && TextUtils.isEmpty(title))
            return false;
        // Example: type 0, title "A", empty path sets the text to "A", then loadCenterImgTitle("")
        // takes its empty branch and shows the text.
        mCenterImgTitle.setVisibility(View.GONE);
        setCenterTextTitle(title);
        if (type == 3) {//文字
            mCenterTextTitle.setVisibility(View.VISIBLE);
            mCenterImgTitle.setVisibility(View.GONE);
        } else
            loadCenterImgTitle(path);
        return true;
    }

    public void loadCenterImgTitle(String picturePath) {
        // A null view or an empty path falls back to the text title at once.
        if (mCenterImgTitle != null && !TextUtils.isEmpty(picturePath)) {
            RequestBuilder<Bitmap> bitmapBuilder = Glide.with(mCenterImgTitle.getContext())
                    .asBitmap().load(picturePath);
            bitmapBuilder.into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The image is fixed at 35 dp high only when the bitmap arrives, and
                            // it replaces the text title.
                            mCenterImgTitle.getLayoutParams().height = DisplayUtils.dpToPx(35.0F);
                            mCenterImgTitle.setImageBitmap(bitmap);
                            mCenterImgTitle.setVisibility(View.VISIBLE);
                            mCenterTextTitle.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the text title, already set by the callers, is shown
                            // instead.
                            mCenterImgTitle.setVisibility(View.GONE);
                            mCenterTextTitle.setVisibility(View.VISIBLE);
                        }
                    }
            );
        } else {
            mCenterImgTitle.setVisibility(View.GONE);
            mCenterTextTitle.setVisibility(View.VISIBLE);
        }
    }


    public void setCenterTextTitle(String text) {
        mCenterTextTitle.setText(text);
    }


    public void shortToast(String string) {
        ToastUtils.showShort(string);
    }

    public void shortToast(int id) {
        ToastUtils.showShort(id);
    }

    /**
     * Starts through mContext, which is this activity; finish() runs after the start call so the
     * new screen opens before this one closes.
     */
    public void startActivity(Class<? extends Activity> targetActClass, boolean finish) {
        mContext.startActivity(new Intent(mContext, targetActClass));
        if (finish) finish();
    }

    public void startActivity(Class<? extends Activity> targetActClass) {
        startActivity(targetActClass, false);
    }

    /**
     * dispatchTouchEvent 点击监听。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked; the keyboard is hidden when the touch falls outside the
        // focused view per isShouldHideKeyboard, and the event is always passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (com.xuexiang.xui.utils.KeyboardUtils.isShouldHideKeyboard(v, event)) {
                com.xuexiang.xui.utils.KeyboardUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

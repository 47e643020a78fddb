/*
 * Builds each fragment's view as a vertical LinearLayout that holds an optional title bar followed
 * by the subclass layout. Clicks on the title bar are routed to overridable hooks. onCreateView
 * builds the root once and reuses it; onViewCreated applies the status bar and then calls
 * initContentView; onLazyInitView calls lazyLoad. Subclasses customise it by overriding
 * getLayoutResId, isAddTitleView, titleBarLayoutId and the title text and image hooks. Helpers
 * cover permissions, LiveEventBus messages, starting activities, debug logging and toasts, all
 * using mContext and mActivity from SupportFragment.
 */
package com.garrario.module_base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.R;
import com.garrario.module_base.util.XXPermissionsUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends SupportFragment {
    /**
     * Created on the first onCreateView and kept afterwards, so later calls return the same view
     * tree instead of inflating it again.
     */
    protected LinearLayout rootView;
    private View mTitleLine;
    /**
     * Non-null only if isAddTitleView() returned true when rootView was first built; initStatusBar
     * does nothing while it is null.
     */
    protected View mTopTitleView;
    protected ImageView mIvLeftBack, mIvRightImg;
    /**
     * Null when no title bar was added or the layout lacks tv_right_title. setRightText,
     * getRightText and the showRitTitle methods use it directly, so call them only when such a
     * title bar exists.
     */
    protected TextView mContentTitleText, mRightTitleText;

    private void onLeftBackClick(View view) {
        onBack();
    }

    private void onRightTitleClick(View view) {
        rightOnClickL();
    }

    private void onRightImgClick(View view) {
        rightOnClickL();
    }

    private View getContentLayout() {
        // rootView is passed only to supply layout params; attachToRoot is false because
        // onCreateView adds the view itself after the title bar.
        return LayoutInflater.from(mContext).inflate(getLayoutResId(), rootView, false);
    }

    private LinearLayout getRootView() {
        LinearLayout mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mRootView;
    }

    private void initTitleView(View view) {
        // Views are looked up only when the title layout's root is a RelativeLayout; any other
        // root leaves every title field null and sets no click listeners.
        if (view instanceof RelativeLayout) {
            mIvLeftBack = view.findViewById(R.id.iv_left_back);
            if (mIvLeftBack != null) {
                mIvLeftBack.setOnClickListener(v -> onLeftBackClick(v));
            }
            mContentTitleText = view.findViewById(R.id.tv_content_title);
            if (mContentTitleText != null) {
                mContentTitleText.setText(getContentTitle());
            }
            mRightTitleText = view.findViewById(R.id.tv_right_title);
            if (mRightTitleText != null) {
                mRightTitleText.setText(getRightTitle());
                mRightTitleText.setOnClickListener(v -> onRightTitleClick(v));
            }

            mIvRightImg = view.findViewById(R.id.iv_right_img);
            if (mIvRightImg != null) {
                // The right text and the right image both call rightOnClickL, so a subclass cannot
                // tell from that hook which one was tapped.
                mIvRightImg.setImageResource(getRightImgId());
                mIvRightImg.setOnClickListener(v -> onRightImgClick(v));
            }
            mTitleLine = view.findViewById(R.id.title_line);
        }
    }

    // 获取默认头布局文件id
    protected int titleBarLayoutId() {
        // An override must keep a RelativeLayout root and the same view ids, or initTitleView
        // binds nothing.
        return R.layout.base_normal_title;
    }

    // 获取默认头布局View
    private View topTitleView() {
        View mTopTitleView = LayoutInflater.from(mContext).inflate(titleBarLayoutId(), rootView, false);
        initTitleView(mTopTitleView);
        return mTopTitleView;
    }

    // 检查是否添加了默认头部View
    protected boolean isAddTitleView() {
        // The default of false means fragments get no title bar unless they override this.
        return false;
    }

    /**
     * 获取该fragment的布局文件ID
     *
     * @return 该fragment的布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 非懒加载方式初始化CONTENTVIEW
     */
    protected void initContentView(Bundle savedInstanceState) {
    }

    protected boolean checkXXPermissions(String... permissions) {
        // Relies on mActivity, so call it only while the fragment is attached.
        return XXPermissionsUtil.checkPermissions(mActivity, permissions);
    }


    protected void requestXXPermissions(XXPermissionsUtil.PermissionsCallback permissionsCallback, String... permissions) {
        XXPermissionsUtil.requestPermissions(mActivity, permissionsCallback, permissions);
    }


    protected boolean checkPermissions(String permission) {
        // Only checks the permission; it never shows a request dialog.
        return XXPermissions.isHasPermission(mContext, permission);
    }

    protected boolean checkPermissions(String[] permissions) {
        return XXPermissions.isHasPermission(mContext, permissions);
    }

    /**
     * @instructions 初始化 ViewModel 可以通过LiveEventBus 或者 加注解 的方式也可以
     */
    protected void initViewModel() {

    }


    /**
     * @instructions 基类的 ImmersionBar 设置
     */
    protected void initStatusBar() {
        // Runs from onViewCreated before initContentView, so the title bar is already adjusted for
        // the status bar when subclass setup runs.
        if (mTopTitleView != null) {
            //在子类中重写该方法来初始化沉浸式状态栏
            ImmersionBar.setTitleBar(mActivity, mTopTitleView);
        }
    }

    /**
     * @instructions 从title 中获取显示的文字
     */
    protected String getContentTitle() {
        return "";
    }

    /**
     * @instructions 点击右侧 title时的回调.
     */
    protected void rightOnClickL() {
    }

    /**
     * @instructions 获取右边content的内容. 自定义title 一般都是要回调内容
     */
    protected String getRightText() {
        return mRightTitleText.getText().toString();
    }

    /**
     * @instructions 设置右边title显示内容 自定义title 一般都是要设置内容
     */
    protected void setRightText(String mRight) {
        mRightTitleText.setText(mRight);
    }

    /**
     * @instructions 显示右边要显示的文字
     */
    protected String getRightTitle() {
        return "";
    }

    /**
     * @param size 文字大小，单位 sp
     */
    protected void showRitTitleSize(int size) {
        mRightTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * @param color 显示颜色 单独设置颜色
     */
    protected void showRitTitleColor(int color) {
        mRightTitleText.setTextColor(ContextCompat.getColor(mContext, color));

    }


    /**
     * @param visibility true is show right title
     */
    protected void showRitTitle(boolean visibility) {
        // false makes the right title INVISIBLE rather than GONE, so it keeps its space in the
        // bar.
        mRightTitleText.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    protected int getRightImgId() {
        return R.mipmap.ic_right_share;
    }

    /**
     * 需要必须的初始化数据，有些数据我们初始化一次 后面刷新我们只需要刷新页面可以减少数据的请求
     */
    protected void lazyLoad() {

    }


    protected void onBack() {
        mActivity.onBackPressed();


    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs on every onCreateView, including when rootView is reused, so subclass setup here
        // runs each time the view is created.
        initViewModel(); //初始化ViewModel
        // The title bar is added before the content, which puts it on top of the vertical layout.
        if (rootView == null) {
            rootView = getRootView();
            if (isAddTitleView()) {
                mTopTitleView = topTitleView();
                rootView.addView(mTopTitleView);
            }
            rootView.addView(getContentLayout());
        }
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fires from SupportFragment's lazy-init callback rather than at view creation, so data
        // loading in lazyLoad is deferred until then.
        lazyLoad();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //获取焦点
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        //失去焦点
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 状态栏
        initStatusBar();
        initContentView(savedInstanceState);
    }

    protected <T extends View> T getViewById(int id) {
        // Searches the whole root, title bar included, and only works after onCreateView has set
        // rootView.
        return rootView.findViewById(id);
    }

    /**
     * 获取事件
     */
    public void getEventMsg(String key, Observer<Object> observable) {
        // Uses the fragment itself as lifecycle owner, so the observer is removed when the
        // fragment is destroyed, not when its view is.
        LiveEventBus.get(key).observe(this, observable);
    }

    /**
     * @instructions  发送事件
     */
    public void postEventMsg(String key, Object object) {
        LiveEventBus.get(key).post(object);
    }


    /**
     * 退出
     */
    public void finish() {
        mActivity.finish();
    }

    public void startActivity(Class<? extends Activity> next) {
        startActivity(next, false);
    }

    public void startActivityForResult(Class<? extends Activity> next, int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, next), requestCode);
    }

    public void startActivity(Class<? extends Activity> next, boolean finish) {
        // The Intent carries no extras; build your own Intent when the next activity needs
        // arguments.
        mActivity.startActivity(new Intent(mActivity, next));
        if (finish) {
            mActivity.finish();
        }
    }

    /**
     * 输出日志信息
     */
    public void log(String msg) {
        if (BaseApp.isDebug()) {
            // The tag is the simple name of the runtime subclass; nothing is logged while
            // isDebug() is false.
            LogUtils.dTag(getClass().getSimpleName(), msg);
        }
    }

    /**
     * 控制短Toast信息
     */
    public void shortToast(String msg) {
        // Uses the default toast styling set in BaseApp.onCreate: centered, dark background, white
        // 15sp text.
        ToastUtils.showShort(msg);
    }

    public void shortToast(int msgid) {
        ToastUtils.showShort(msgid);
    }
}

/*
 * Configures process-wide libraries once per process start. A static initializer registers the
 * default pull-to-refresh header and footer factories. onCreate then sets up, in order: routing,
 * the UI framework, utilities, the network base URL with named domains, the WebView data
 * directory, the event bus, auto-size, the local database, static context and main-thread handles,
 * log and toast styling, and finally UmengClient. The class also gives CameraX its configuration
 * through CameraXConfig.Provider.
 */
package com.garrario.module_base.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.garrario.module_base.R;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.http.HttpHelper;
import com.garrario.module_base.util.OwnUncaughtExceptionHandler;
import com.garrario.wulianjiayuan.UmengClient;
import com.xuexiang.xui.XUI;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.litepal.LitePal;


public class BaseApp extends MultiDexApplication implements CameraXConfig.Provider {

    /**
     * These static handles are written only in onCreate, so the getters return null or 0 if they
     * are called before onCreate has run.
     */
    private static Context mContext;
    private static long mMainThreadId;
    private static Handler mHandler;

    static {
        //设置全局的Header创建者
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.color_text_666666);
            // Every SmartRefreshLayout without its own header calls this lambda, so the colors set
            // on the layout apply to every such list.
            return new ClassicsHeader(context).setEnableLastTime(false);//指定为经典Header
        });
        //设置全局的Footer构建者
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
        {
            // This is a static field shared by all ClassicsFooter instances, so setting it here
            // changes the no-more-data text app-wide.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了";
            ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);
            classicsFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.picture_color_f0));
            return classicsFooter;
        });
    }

    private void androidAutoSize() {
        AutoSizeConfig.getInstance().setLog(false).setCustomFragment(true);
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Replaces the value stored in onCreate; getContext returns whichever value was set last.
     */
    public static void setContext(Context mContext) {
        BaseApp.mContext = mContext;
    }

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread running onCreate, which is the main thread.
     */
    public static Handler getMainHandler() {
        return mHandler;
    }

    /**
     * Holds Process.myTid() captured in onCreate, a Linux thread id rather than Thread.getId(), so
     * compare it with Process.myTid().
     */
    public static long getMainThreadId() {
        return mMainThreadId;
    }

    private void aRouter() {
        // The log and debug switches sit before init so that they are already on during
        // initialization; with isDebug() false they are skipped.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    private void initBaseUrl() {
        // HttpHelper gets the default base URL; the putDomain calls below map domain names to
        // other hosts, so requests tagged with one of these names go to the mapped host.
        HttpHelper.init(this, URL.getBaseURL());
        //设置debug模式
        RetrofitUrlManager.getInstance().setDebug(isDebug());

        RetrofitUrlManager.getInstance().putDomain("file_upload", URL.FILE_UPLOAD_URL);
        RetrofitUrlManager.getInstance().putDomain("live_broadcast", URL.LIVE_BROADCAST_URL);
        RetrofitUrlManager.getInstance().putDomain("login_broadcast", URL.URL_LOGIN_);
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", "http://mall.example");

    }

    /**
     * 异常捕获处理
     */
    private void initExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new OwnUncaughtExceptionHandler());
    }

    /**
     * @instructions  隔离WebView数据目录
     */
    private void initWebView() {
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28.
        // Each process whose name differs from the given package name gets its own WebView data
        // directory; for example, process "x:remote" gets suffix "x:remote_yzn".
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = android.app.Application.getProcessName();
            String packageName = "com.pribevel.yunzhiniao";
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName+"_yzn");
            }
        }
    }


    private void umeng(boolean isFirst) {
        UmengClient.init(this, isFirst);
    }

    /**
     * @instructions  XUI 初始化
     */
    private void xui() {
        XUI.init(this); //初始化UI框架
        XUI.debug(isDebug());
    }

    public static boolean isDebug() {
        // Returns false, so every debug switch that reads it stays off: ARouter,
        // RetrofitUrlManager, XUI, LogUtils and BaseFragment.log.
        return false;
    }

    private void liveEventBus() {
        // autoClear removes stored messages once a key has no observers;
        // lifecycleObserverAlwaysActive delivers events even while the observer's owner is not in
        // an active state.
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX reads this when it initializes; returning the Camera2 default configuration
        // selects the Camera2 backend.
        return Camera2Config.defaultConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //ARouter 初始化
        aRouter();
        //配置XUI
        xui();
        //初始化工具类
        Utils.init(this);
        // Utils.init must come before this point, because the later SPUtils, LogUtils and
        // ToastUtils calls depend on it holding the application.
        initBaseUrl();
        initWebView();
        liveEventBus();
        androidAutoSize();
        LitePal.initialize(this);
        //全局的上下文
        mContext = getApplicationContext();
        //获取主线程的ID
        mMainThreadId = android.os.Process.myTid();
        //获取主线程的handler
        mHandler = new Handler();

        LogUtils.getConfig().setBorderSwitch(false);
        LogUtils.getConfig().setLogSwitch(isDebug());
        ToastUtils.getDefaultMaker().setBgColor(ContextCompat.getColor(this,R.color.xui_config_color_b3_pure_black));
        ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(this,R.color.white));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
        ToastUtils.getDefaultMaker().setTextSize(15);
        // SPUtils.getBoolean returns false when the "first" key was never written, so UmengClient
        // receives false unless something stored true earlier.
        umeng(SPUtils.getInstance().getBoolean("first"));
    }
}

/*
 * Sets up process-wide services when the app process starts. The static block installs the default
 * pull-to-refresh header and footer creators before any refresh layout can be built. onCreate then
 * runs the init steps in a fixed order. Only initBaseUrl leaves the main thread: it submits its
 * network setup to a background pool, and onCreate carries on without waiting for it. The class
 * also supplies CameraX's configuration through CameraXConfig.Provider and keeps one app-long
 * event observer that reloads the unread chat count.
 */
package app.base;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraXConfig;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import app.attrs.AppUtils;
import app.config.AppConfig;
import app.http.HttpManager;

import androidx.camera.camera2.Camera2Config;

import cn.brimetec.chat.kit.conversationlist.UnReadAppViewModel;
import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.BaseApp;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.http.HttpHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.activity.ActivityHolder;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.litepal.LitePal;

import com.xuexiang.xui.XUI;
import app.base.view.DpUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class AppApplication extends MultiDexApplication implements CameraXConfig.Provider {

    static {
        // A static initializer runs once when the class loads, ahead of onCreate, so every
        // SmartRefreshLayout created later picks up these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(EmptyCallback.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultFooterCreator.INSTANCE);
    }

    public static final int defaultPageIndex = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the init steps below which read AppUtils.sAppContext find it already
        // filled in.
        AppUtils.sAppContext = this;
        // the older modules (their location and web helpers) take the context from their BaseApp
        BaseApp.setContext(getApplicationContext());
        // Only submits a background task, so the base URLs and extra domains are registered some
        // time after this call returns.
        initBaseUrl();
        aRouter();
        initXui();
        initUtils();
        initWebView();
        liveEventBus();
        androidAutoSize();
        initLitePal();
        foo();
    }

    private void aRouter() {
        ARouter.init(this);
    }

    private void androidAutoSize() {
        // Turns off AutoSize logging and lets fragments supply their own adaptation parameters.
        AutoSizeConfig.getInstance().setLog(false).setCustomFragment(true);
    }

    private void foo() {
        // A static field, so the handler stays in place for every later reader of
        // DpUtil.errorHandler in this process.
        DpUtil.errorHandler = UndeliverableErrorHandler.INSTANCE;
    }

    private void initBaseUrl() {
        ThreadUtils.SimpleTask<Object> task = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // the older screens that the app still opens (live courses) use module_base's client
                HttpHelper.init(AppApplication.this, URL.getBaseURL());
                HttpManager.getInstance().init(AppConfig.resolveBaseUrl());
                // Turns off the URL manager's own logging.
                RetrofitUrlManager.getInstance().setDebug(false);
                // Requests tagged with one of these domain keys are sent by RetrofitUrlManager to
                // the mapped base URL instead of the client's default one.
                RetrofitUrlManager.getInstance().putDomain("file_upload", AppConfig.wossUrl);
                RetrofitUrlManager.getInstance().putDomain("login_broadcast", AppConfig.baseUrl);
                // SimpleTask must return a result; the value is ignored because onSuccess does
                // nothing.
                return 0;
            }

            @Override
            public void onSuccess(Object result) {
            }
        };
        // On the CPU pool; a task may be submitted only once
        ThreadUtils.executeByCpu(task);
    }

    private void initLitePal() {
        // Must run before any LitePal database call in this process.
        LitePal.initialize(this);
    }

    private void initUtils() {
        ActivityHolder.init(this);
        // With both switches off, LogUtils writes nothing.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false);
    }

    private void initWebView() {
        // From Android P a WebView data directory can't be shared between processes. Every process
        // other than the one named by the literal gets its own suffix; for example, a process
        // named p stores WebView data under p_yzn. The suffix must be set before the process
        // creates its first WebView, or the call throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!"com.pribevel.yunzhiniao".equals(processName)) {
                WebView.setDataDirectorySuffix(processName + "_yzn");
            }
        }
    }

    private void initXui() {
        XUI.init(this);
        XUI.debug(false);
        // Default look for every ToastUtils toast: centered, text size 15, with the shown
        // background and text colors.
        ToastUtils.getDefaultMaker()
                .setBgColor(ContextCompat
                        .getColor(this, R.color.xui_config_color_75_white))
                .setTextColor(ContextCompat
                        .getColor(this, R.color.black))
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(15);

    }

    private void liveEventBus() {
        // With autoClear, a channel's stored value is dropped once it has no observers. The
        // always-active flag lets lifecycle-bound observers get events from create to destroy, not
        // only while started.
        LiveEventBus.config()
                .autoClear(true)
                .lifecycleObserverAlwaysActive(true);
        // The older shells ask for the unread chat count when they come to the front; it comes back as "msgUnRead".
        LiveEventBus.get("loadUnReadMsg").observeForever(o -> UnReadAppViewModel.getInstance().reloadConversationUnreadStatus());
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX asks the Application for this when it initializes, because the class implements
        // CameraXConfig.Provider; it gets the Camera2-backed defaults.
        return Camera2Config.defaultConfig();
    }
}

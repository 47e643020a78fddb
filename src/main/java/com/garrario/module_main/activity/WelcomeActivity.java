/*
 * Runs the launch screen and decides where each launch goes. checkAndNavigate runs from initData,
 * and again from onNewIntent after releaseResources has reset the countdown, the timer
 * subscription and the static start time. Without the "first" preference it opens SlideActivity,
 * and with no user id it routes to login. Otherwise it turns a VIEW deep link into navPage and
 * then either plays a cached advert with a countdown or schedules WelcomeTimerConsumer for the
 * five-second mark. Both of those logged-in branches observe the sign service's jump-guide
 * LiveData, and the "CLOSE_ACTIVITY" event is passed to WelcomeFinishObserver.
 */
package com.garrario.module_main.activity;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import app.attrs.AppUtils;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.core.base.util.ContextHolder;
import app.ui.widget.CountDownClickListener;
import app.ui.widget.CountDownHelper;
import app.shop.web.AdvertManager;
import app.shop.webclient.WebLoader;
import app.sign.AppInitializer;
import app.welcome.WelcomeCountdownListener;
import app.welcome.WelcomeFinishObserver;
import app.welcome.WelcomeGuideDataObserver;
import app.welcome.WelcomeJumpGuideObserver;
import app.welcome.WelcomeSkipListener;
import app.welcome.WelcomeTimerConsumer;
import app.welcome.WelcomeVoiceClickListener;
import app.factory.GuideViewModelFactory;
import common.activity.ActivityHolder;
import app.shop.web.CommonUtils;
import app.base.util.AppContextHolder;
import app.log.Logger2;
import player.core.BackPressHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.interfaces.service.ISignService;
import com.garrario.module_base.view.widget.AdSampleCoverVideo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import io.rong.callkit.RongCallKit;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎界面，app启动界面
 */
@Route(path = "/main/welcome")
public class WelcomeActivity extends BaseMvpFragment<GuideViewModelFactory> {
    /**
     * The advert views and the countdown are assigned only in the advert branch of
     * checkAndNavigate and stay null otherwise, which is why releaseResources null-checks
     * countDownTimer.
     */
    public AdSampleCoverVideo adVideoView;
    /**
     * 广告计时
     */
    public CountDownHelper countDownTimer;
    public TextView countdownText;
    public static final int DEFAULT_INDEX = 0;
    public ConstraintLayout adContent;
    //页面跳转枚举
    public JumpGuideResponse jumpGuideResponse;
    //是否第一次进入app
    public boolean isFirstVisible = true;
    // 是否正在显示广告
    public boolean isAdShowing = false;
    // 语音
    public TextView voiceButton;
    /**
     * navPage is non-null only after an ACTION_VIEW launch, and a non-null value stops the advert
     * from being shown.
     */
    public NavPageBean navPage;

    /**
     * Holds the delayed-entry timer subscription so that releaseResources can cancel it.
     */
    public Disposable disposable;

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.main_activity_splash;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status view can be null here, so a retry listener is attached only when it exists.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing sInited lets the overtime branch open enterprise search once more for this
        // pass.
        AppUtils.sInited = false;
        navPage = null;
        checkAndNavigate();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.sCounter = ActivityHolder.getCounter();
        AppUtils.sLoginState = ActivityHolder.getLoginState();
        super.onCreate(savedInstanceState);
        AppStatusManager.setAppStatus(2);
        // 注册为主页面
        RongCallKit.setMainPageActivityClass(new String[]{"com.pribevel.yunzhiniao.main.HomeActivity"});
        ImmersionBar.with(this)
                .transparentBar()
                .init();

        Context context = ContextHolder.appContext;
        View v = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(uiOptions);
        // If this is not the task root and the intent is a launcher MAIN start, the app is already
        // running below it. Finishing returns the user to that task, and the early return skips
        // push handling.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            intent.getData();
            //厂商推送参数在Intent data中传递
            if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                if (intent.getData() != null) {
                    String isFromPush = intent.getData().getQueryParameter("isFromPush");
                    if ("true".equals(isFromPush)) {
                        //用于用户打开华为手机notificationCenter消息时，正常的第三方数据处理
                        RongPushClient.recordHWNotificationEvent(intent);
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On each resume, AppInitializer receives whether the intro pager has already been
        // completed.
        boolean isFirst = AppContextHolder.getInstance().preferences.getBoolean("first", false);
        AppInitializer.init(getApplication(), isFirst);
    }

    @Override
    public void onDestroy() {
        // Resources are released before super.onDestroy, while the view and timers are still in
        // place.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, so pressing back does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            Context context = ContextHolder.appContext;
            View v = this.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            v.setSystemUiVisibility(uiOptions);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because checkAndNavigate reads the action and data through
        // getIntent.
        setIntent(intent);
        releaseResources();
        AppUtils.sInited = false;
        navPage = null;
        checkAndNavigate();
    }

    @Override
    public void onViewModelInitialized() {
        // Registered once the view model exists, so the close event can reach this screen.
        observeEvent("CLOSE_ACTIVITY", new WelcomeFinishObserver(this));

    }

    /**
     * Cancels the countdown and the pending timer, clears the static start time, reports a reset
     * through WebLoader, and releases the back-press handler, so that a new checkAndNavigate pass
     * starts clean.
     */
    public final void releaseResources() {
        if (countDownTimer != null) {
            countDownTimer.reset();
        }
        if (disposable != null) {
            disposable.dispose();
        }

        // 释放静态变量
        AppUtils.startTime = -1L;
        WebLoader.loadUrl("resetTime");

        BackPressHandler.getInstance().release(true);
        BackPressHandler.reset();
    }


    /**
     * Picks one of three routes. No "first" flag leads to the intro pager, and an empty user id
     * leads to login. A logged-in user gets an advert or a timed wait, and both end in the
     * jump-guide observers.
     */
    public final void checkAndNavigate() {


        // 判断进入登录还是APP引导页
        if (!AppContextHolder.getInstance().preferences.getBoolean("first", false)) {
            // 进入引导页
            startActivity(SlideActivity.class);
            // Finishing means back from the intro pager does not return to the splash.
            finish();

        } else if (TextUtils.isEmpty(UserSession.Holder.INSTANCE.userId)) {

            AppUtils.navigateTo("/sign/Login");
            finish();
            finish();
        } else {
            Intent intent = getIntent();
            String action = intent.getAction();
            Logger2.log(CommonUtils.concatTwoStrings("checkIntent:::::::::::action:::::", action));
            // Only VIEW intents build navPage. It is created even when the data is null, so any
            // VIEW launch suppresses the advert.
            if (Intent.ACTION_VIEW.equals(action)) {

                Logger.t("fuck").d("action view");
                Uri data = intent.getData();
                // 组织内落地页
                navPage = new NavPageBean();
                if (data != null) {
                    String orgId = data.getQueryParameter("orgId");
                    String type = data.getQueryParameter("type");
                    String resourcesId = data.getQueryParameter("resourcesId");
                    String linkType = data.getQueryParameter("linkType");
                    // 店铺id
                    String storeId = data.getQueryParameter("storeId");
                    // 品牌id
                    String brandId = data.getQueryParameter("brandId");
                    // orgId and brandId are copied only when present, keeping the bean's own
                    // values otherwise. type, resourcesId, linkType and storeId are copied even
                    // when null.
                    if (orgId != null) {
                        navPage.setOrgId(orgId);
                    }
                    navPage.setType(type);
                    navPage.setResourcesId(resourcesId);
                    navPage.setLinkType(linkType);
                    navPage.setStoreId(storeId);
                    if (brandId != null) {
                        navPage.setBrandId(brandId);
                    }
                }
            }
            // 广告需有展示次数且本地资源已存在才显示
            AdvertManager advertManager = AdvertManager.getInstance();
            AdvertBean advertBean = advertManager.advertBean;
            boolean show;
            // The advert shows only if its bean exists, it has a non-empty resource, and its
            // parsed frequency exceeds banCount. For example, frequency "3" passes with banCount 2
            // and fails with banCount 3.
            if (advertBean != null && !TextUtils.isEmpty(advertBean.getFrequency())
                    && AppUtils.parseInt(advertManager.advertBean.getFrequency()) > advertManager.banCount
                    && !TextUtils.isEmpty(advertManager.advertBean.getResource())) {
                if (CommonUtils.isFileExists(advertManager.getLocalPath(advertManager.advertBean.getResource()))) {
                    show = true;
                } else {
                    // When the file is missing, a download is started and this launch skips the
                    // advert, so it can appear on a later launch.
                    advertManager.downloadAdvert(advertManager.advertBean.getResource());
                    show = false;
                }
            } else {
                show = false;
            }
            // A deep link takes priority, so the advert is shown only when navPage is null.
            if (show && navPage == null) {
                adContent = findViewById(R.id.ad_content);
                adContent.setVisibility(View.VISIBLE);
                countdownText = adContent.findViewById(R.id.countdown);
                // 注意这里需要 +1，否则读秒只有n-1秒
                countDownTimer = new CountDownHelper(countdownText, Integer.valueOf(AdvertManager.getInstance().advertBean.getLength()) + 1);
                countDownTimer.start();
                CountDownClickListener countDownClickListener = new CountDownClickListener(countDownTimer);
                // Both the timer's text view and countdownText get the same one-second debounced
                // click listener.
                ActivityHolder.applyDebouncing(countDownTimer.textView, 1000L, countDownClickListener);
                ActivityHolder.applyDebouncing(countdownText, 1000L, countDownClickListener);
                // The listener runs WelcomeCountdownListener logic when the countdown reports
                // back.
                countDownTimer.listener = new WelcomeCountdownListener(this);

                countdownText.setOnClickListener(new WelcomeSkipListener(this));
                voiceButton = adContent.findViewById(R.id.btn_voice);
                adVideoView = adContent.findViewById(R.id.iv_advert_video);
                advertManager = AdvertManager.getInstance();
                String adFilePath = advertManager.getLocalPath(advertManager.advertBean.getResource());
                File adFile = new File(adFilePath);
                Uri parse = Uri.fromFile(adFile);
                // A sourceType of 1 is shown as an image, and any other value plays the file as a
                // video with a voice toggle.
                boolean isVideo = AdvertManager.getInstance().advertBean != null && AdvertManager.getInstance().advertBean.getSourceType() != 1;
                if (isVideo) {
                    voiceButton.setVisibility(View.VISIBLE);
                    voiceButton.setOnClickListener(new WelcomeVoiceClickListener(this));
                    adVideoView.setVisibility(View.VISIBLE);
                    // The video plays from the local file path taken from the file URI.
                    adVideoView.setUpAd(this, adVideoView.getContext(), false, parse.getPath(), "", "", false, false);
                    adVideoView.startPlayLogic();
                } else {
                    voiceButton.setVisibility(View.GONE);
                    adVideoView.setVisibility(View.GONE);
                    AppUtils.loadImageWithPlaceholder(WelcomeActivity.this, adContent.findViewById(R.id.iv_advert_pic), parse.getPath(), R.mipmap.bg_default_new_origin);
                }

                // The sign service comes from ARouter and is initialised with this screen before
                // its jump-guide LiveData is observed. In the advert branch that observer is a
                // WelcomeJumpGuideObserver.
                ISignService signService = (ISignService) ARouter.getInstance().build("/sign/sign_service").navigation();
                signService.init(WelcomeActivity.this);
                signService.getJumpGuide().observe(this, new WelcomeJumpGuideObserver(this));

            } else {
                // 判断初始化时间是否过长
                boolean isOvertime = AppUtils.getElapsedTime() >= 5 * 1000;

                if (isOvertime) {
                    // 配置文件初始化超时
                    WebLoader.loadUrl("timeOut: " + isOvertime);
                }

                // On overtime, sInited guards the step so that enterprise search opens and the
                // screen finishes at most once until sInited is cleared.
                if (isOvertime) {
                    if (!AppUtils.sInited) {
                        AppUtils.sInited = true;
                        AppUtils.openEnterpriseSearch();
                        finish();
                    }
                } else {
                    // 未超时，则正常延迟进入。
                    disposable = Observable.timer((5 * 1000) - AppUtils.getElapsedTime(), TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WelcomeTimerConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                }
                // In the no-advert branch, the jump guide is observed through
                // WelcomeGuideDataObserver instead.
                ISignService signService = (ISignService) ARouter.getInstance().build("/sign/sign_service").navigation();
                signService.init(WelcomeActivity.this);
                signService.getJumpGuide().observe(this, new WelcomeGuideDataObserver(this));

            }
        }
    }

}

/*
 * Hosts the app's root screen with a bottom radio-button tab bar, running in org mode or shop mode
 * according to isCompany. Route parameters arrive in the injected fields. initData copies them
 * into a HomeController, which owns tab state. It then wires LiveData and event-bus observers for
 * adverts, cart count, refresh, shop navigation and user detail, picks the first tab and loads
 * home data. onNewIntent re-injects the fields and either reselects a tab or rebuilds the tabs
 * when the org or shop differs. The presenter is created in initData, and the key, new-intent,
 * save and stop callbacks all dereference it.
 */
package com.pribevel.yunzhiniao.main;

import common.activity.ActivityHolder;
import app.home.ui.AdvertObserver;
import app.home.ui.CartBadgeObserver;
import app.home.ui.CartTabClickListener;
import app.home.ui.GoToShopObserver;
import app.home.ui.HomeController;
import app.home.ui.HomeRadioListener;
import app.home.ui.HomeRefreshObserver;
import app.home.ui.UserInfoObserver;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.ShopParamHelper;
import app.viewmodel.main.UserBaseViewModel;
import app.home.vm.AdvertListCallback;
import app.home.vm.ConsultViewModel;
import app.shop.observer.SettlementViewModel;
import app.shop.api.ShopConstants;
import app.nearby.shop.ShopHomeFragment;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.util.AppUtils;
import app.sign.AppInitializer;
import app.common.JsonUtils;
import player.core.BackPressHandler;
import app.viewmodel.main.CacheSaveFunction;
import app.viewmodel.main.UserInfoLiveDataObserver;
import app.viewmodel.main.UserViewModel;
import app.api.UserApi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ShopParam;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableJust;

import org.litepal.LitePal;

import q.rorbin.badgeview.QBadgeView;

/**
 * Entry activity hosting the bottom-tab root UI.
 * Tab state and home data are kept in HomeController.
 */
@Route(path = "/main/merge")
public class HomeActivity extends BaseMvpFragment<ConsultViewModel> {

    public RadioGroup tabRadioGroup;
    /**
     * Found in initContentView; only rbCart gets its own listener, other selections go through the
     * group's HomeRadioListener.
     */
    public RadioButton rbHome, rbCart, rbExplore, rbMe, rbNearby;

    /**
     * Filled by injection from a JSON extra or by restoreSavedData; in shop mode initData falls
     * back to ShopParamHelper.loadShopParam() when it is null.
     */
    @Autowired
    public ShopParam mShopParam;
    /**
     * Filled the same way as mShopParam; in org mode initData falls back to
     * OrgParamHolder.loadOrgParam() when it is null.
     */
    @Autowired
    public OrgParam mOrgParam;
    @Autowired(name = "mNavPageBean")
    public NavPageBean mNavPageBean;
    // true = org entry, false = shop entry
    @Autowired
    public boolean isCompany = false;

    /**
     * Created in initData and handed to every observer and listener built there; it holds the
     * working org and shop parameters, which can later differ from the injected fields.
     */
    public HomeController presenter;

    public QBadgeView badgeView;
    /**
     * Set to false if the first badge-provider call throws; as an instance field it starts true
     * again for each new activity.
     */
    public boolean badgeEnabled = true;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The retry listener is only attached when the base class supplies a status view.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        tabRadioGroup = findViewById(R.id.radioGroup);
        tabRadioGroup.setOnCheckedChangeListener(new HomeRadioListener(this));
        rbNearby = findViewById(R.id.rb_nearby);
        rbCart = findViewById(R.id.rb_cart);
        // A separate click listener lets a tap on the cart tab be handled even when it is already
        // checked, since the group's checked-change callback fires only on a change.
        rbCart.setOnClickListener(new CartTabClickListener(this));
        rbHome = findViewById(R.id.rb_home);
        rbExplore = findViewById(R.id.rb_explore);
        rbMe = findViewById(R.id.rb_me);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs first, ahead of the view models and network requests set up below.
        AppInitializer.initialize(getApplication(), true);

        presenter = new HomeController(this);

        // From here on tab setup, saving and reloading work on presenter.orgParam and
        // presenter.shopParam, not on these activity fields.
        presenter.orgParam = mOrgParam;
        presenter.shopParam = mShopParam;
        presenter.consultViewModel = viewModel;
        presenter.isCompany = isCompany;
        presenter.pendingNavPage = mNavPageBean;
        presenter.lifecycleOwner = this;
        // Scoped to this activity, so later get calls with the same owner return this same
        // instance.
        presenter.orgViewModel = new ViewModelProvider(this).get(UserBaseViewModel.class);

        ConsultViewModel consultViewModel = presenter.consultViewModel;
        MutableLiveData advertData = new MutableLiveData<>();
        // Requests home banners with argument 1; AdvertListCallback is given advertData, which
        // AdvertObserver watches below.
        Flowable advertFlowable = AppUtils.applySchedulers(consultViewModel.repository.bannerApi.getHomeBanners(1));
        AdvertListCallback advertCallback = new AdvertListCallback(consultViewModel, advertData);
        advertFlowable.subscribe(advertCallback);
        consultViewModel.addSubscribe(advertCallback);
        // Bound to the activity lifecycle, so AdvertObserver only receives values while the
        // activity is at least started and is removed on destroy.
        advertData.observe(presenter.lifecycleOwner, new AdvertObserver(presenter));

        // Looked up with presenter.activity as owner, so anything else asking that owner for
        // SettlementViewModel shares this instance and its cartCount.
        SettlementViewModel settlementViewModel = new ViewModelProvider(presenter.activity).get(SettlementViewModel.class);
        presenter.homeViewModel = settlementViewModel;
        // Created here when still null, because the observe call below would otherwise dereference
        // null.
        if (settlementViewModel.cartCount == null) {
            settlementViewModel.cartCount = new MutableLiveData<>();
        }
        settlementViewModel.cartCount.observe(presenter.activity, new CartBadgeObserver(presenter));
        LiveEventBus.get(ShopConstants.HOME_REFRESH_EVENT).observe(presenter.activity, new HomeRefreshObserver(presenter));
        // Runs after pendingNavPage was set above; onNewIntent ends with the same call after
        // re-injection.
        presenter.handleNavPage();

        // Register GO_TO_SHOP event
        GoToShopObserver goToShopObserver = new GoToShopObserver(presenter);
        LiveEventBus.get("EVENT_GO_TO_SHOP")
                .observe(presenter.lifecycleOwner, goToShopObserver);

        // Determine initial tab and load home data
        if (isCompany) {
            presenter.currentTab = 1;
        } else {
            // Tab index 1 in org mode, 2 when the shop parameters flag a jump to nearby, otherwise
            // 0; it is set before the tab setup and loadHomeData calls that follow.
            presenter.currentTab = presenter.isFlagToNearby() ? 2 : 0;
        }
        // presenter.isCompany equals the injected isCompany copied above.
        if (presenter.isCompany) {
            if (presenter.orgParam == null) {
                presenter.orgParam = OrgParamHolder.loadOrgParam();
            }
            if (!presenter.hasOrgPrivateDomain()) {
                presenter.saveOrgParam();
            }
            presenter.setupOrgTabs();
        } else {
            if (presenter.shopParam == null) {
                presenter.shopParam = ShopParamHelper.loadShopParam();
            }
            if (!presenter.hasShopPrivateDomain()) {
                presenter.saveShopParam();
            }
            presenter.setupShopTabs();
        }
        // Called with false here, whereas onNewIntent passes true when the org or shop changed.
        presenter.loadHomeData(false);

        // Load user detail: a cached copy younger than 30 days is emitted before the network result
        UserBaseViewModel orgViewModel = presenter.orgViewModel;
        MutableLiveData userData = new MutableLiveData<>();
        UserViewModel userRepository = orgViewModel.repository;
        // This observer is built only to obtain the generic Type that the cached JSON is parsed
        // into.
        Type type = new app.viewmodel.main.UserInfoObserver(userRepository).getType();
        // Matches the stored response for the current user and the user-detail path; only the
        // first match is used.
        List list = LitePal.where("userid = ? and request = ?", UserSession.Holder.INSTANCE.userId,
                "/pd/api/v2/user/UserDetail/getUserDetail").find(CacheRecord.class);
        // Stays empty when there is no usable cache, so the concat below then emits only the
        // network result.
        Flowable cacheFlowable = FlowableEmpty.INSTANCE;
        if (list != null && list.size() > 0) {
            CacheRecord record = (CacheRecord) list.get(0);
            // 2592000000 ms is 30 × 24 × 3600 × 1000, i.e. 30 days; an older record is deleted and
            // not emitted.
            if (AppUtils.getNowMills() - record.getTimestamp() > 2592000000L) {
                record.delete();
            } else {
                String response = record.getResponse();
                try {
                    Object cached = JsonUtils.parseJson(response, type);
                    // A null parse result throws here into the catch, leaving cacheFlowable empty,
                    // just as malformed JSON does.
                    Objects.requireNonNull(cached, "item is null");
                    cacheFlowable = new FlowableJust(cached);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        UserApi userApi = userRepository.userApi;
        UserSession session = UserSession.Holder.INSTANCE;
        // concat emits the cached value first, then subscribes to the network call; each network
        // response passes through CacheSaveFunction before reaching the subscriber.
        Flowable userFlowable = Flowable.concat(cacheFlowable,
                AppUtils.applySchedulers(userApi.getUserDetail(session.userId, session.token))
                        .map(new CacheSaveFunction("/pd/api/v2/user/UserDetail/getUserDetail")));
        UserInfoLiveDataObserver userSubscriber = new UserInfoLiveDataObserver(orgViewModel, userData);
        userFlowable.subscribe(userSubscriber);
        orgViewModel.addSubscribe(userSubscriber);
        // This UserInfoObserver is the app.home.ui one fed by userData; the app.viewmodel.main
        // class of the same name above only supplied the Type.
        userData.observe(presenter.lifecycleOwner, new UserInfoObserver(presenter));
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initStatusBar(View statusBar) {
        super.initStatusBar(statusBar);
        statusBar.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.main_activity_main;
    }

    /**
     * Checking fires HomeRadioListener only if the home button was not already checked.
     */
    public void selectHomeTab() {
        tabRadioGroup.check(R.id.rb_home);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // BackPressHandler gets the first chance; when it returns true the exit logic is
            // skipped.
            if (!BackPressHandler.handleBack(presenter.activity)) {
                // Exit only on a second back press within two seconds
                if (System.currentTimeMillis() - presenter.lastBackPressTime > 2000L) {
                    // Shown on a first press or one over 2000 ms after the last. Example: presses
                    // at 0 ms and 1500 ms exit the app, while 0 ms and 2500 ms only show the hint
                    // again.
                    ToastUtils.showShort("\u518d\u6309\u4e00\u6b21\u540e\u9000\u952e\u9000\u51fa\u7a0b\u5e8f");
                    presenter.lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityHolder.exitApp();
                }
            }
            consumed = true;
        } else {
            consumed = false;
        }
        // Back key-down events are always consumed, so the base class never finishes the activity
        // on back; other keys fall through to super.
        return consumed || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep a focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 设备适配清除角标
        if (badgeEnabled) {
            try {
                Bundle localBundle = new Bundle();
                localBundle.putString("package",
                        "com.pribevel.sidonghui");
                localBundle.putString("class", "com.garrario.module_main.activity.MainActivity");
                localBundle.putInt("badgenumber", 0);
                // Sends a zero badge count with a fixed package and class name to a launcher badge
                // provider; any exception disables this attempt.
                getContentResolver().call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"), "change_badge", null, localBundle);
            } catch (Exception e) {
                badgeEnabled = false;
            }
        }

        // The second provider call is limited to one manufacturer and uses this app's own package
        // and launcher activity.
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            try {
                String packageName = getPackageName();
                // getLaunchIntentForPackage can return null; the resulting NullPointerException is
                // caught and only printed.
                String launcherClassName = getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();
                Bundle bundle = new Bundle();
                bundle.putString("package", packageName);
                bundle.putString("class", launcherClassName);
                bundle.putInt("badgenumber", 0);
                getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ================================================================
    //  onNewIntent - re-process navigation parameters from re-delivered Intent
    // ================================================================

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: inject reads extras from getIntent(), so without it the old
        // launch extras would be injected again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Only pendingNavPage and isCompany are copied unconditionally; the org or shop parameters
        // replace the presenter's only when they differ.
        presenter.pendingNavPage = mNavPageBean;
        presenter.isCompany = isCompany;
        if (isCompany) {
            // A missing or invalid org id, or the same org, shows the current org home (its tab
            // button checked too).
            if (mOrgParam == null || !presenter.isNotEmpty(mOrgParam.getOrgId())
                    || !presenter.isChanged(mOrgParam.getOrgId(), presenter.orgParam.getOrgId())) {
                // Both the radio button and the presenter's explore selection are set, so the
                // visible tab and presenter state agree.
                presenter.activity.tabRadioGroup.check(R.id.rb_explore);
                presenter.selectExploreTab();
            } else {
                // A different org id is adopted: org tabs are rebuilt on tab 1 and home data
                // reloads with true.
                presenter.orgParam = mOrgParam;
                presenter.currentTab = 1;
                if (!presenter.hasOrgPrivateDomain()) {
                    presenter.saveOrgParam();
                }
                presenter.setupOrgTabs();
                presenter.updateShopDomain();
                presenter.loadHomeData(true);
            }
        } else if (mShopParam == null) {
            // With no shop extra, the stored shop parameters are used and the home tab is shown.
            presenter.shopParam = ShopParamHelper.loadShopParam();
            presenter.activity.selectHomeTab();
            presenter.selectHomeTab();
        } else {
            String storeId = mShopParam.getStoreId();
            String currentStoreId = presenter.shopParam.getStoreId();
            String brandId = mShopParam.getBrandId();
            String currentBrandId = presenter.shopParam.getBrandId();
            // The shop counts as the same only when neither store id nor brand id changed; e.g.
            // the same store with a different brand rebuilds the tabs.
            if (!presenter.isChanged(storeId, currentStoreId) && !presenter.isChanged(brandId, currentBrandId)) {
                // Same shop: only take over the map parameters
                presenter.shopParam.setMapParam(mShopParam.getMapParam());
                // For the same shop the nearby flag picks the tab, then the first fragment reloads
                // its content with true.
                if (presenter.isFlagToNearby()) {
                    presenter.activity.tabRadioGroup.check(R.id.rb_nearby);
                } else {
                    presenter.selectHomeTab();
                    presenter.activity.selectHomeTab();
                }
                ((ShopHomeFragment) presenter.fragments[0]).contentLoader.loadData(true);
            } else {
                // A different shop replaces the parameters, rebuilds the shop tabs and picks tab 2
                // or 0 as initData does.
                presenter.shopParam = mShopParam;
                if (!presenter.hasShopPrivateDomain()) {
                    presenter.saveShopParam();
                }
                presenter.updateShopDomain();
                presenter.setupShopTabs();
                if (presenter.isFlagToNearby()) {
                    presenter.currentTab = 2;
                } else {
                    presenter.currentTab = 0;
                }
                presenter.loadHomeData(true);
            }
        }
        // Runs last, so navigation happens after the tabs are rebuilt or reselected.
        presenter.handleNavPage();
    }

    // ================================================================
    //  Lifecycle methods
    // ================================================================

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreSavedData reads these keys back; org and shop parameters come from OrgParamHolder
        // and ShopParamHelper, not from the presenter.
        outState.putBoolean("isCompany", presenter.isCompany);
        outState.putString("mOrgParam", JsonUtils.toJson(OrgParamHolder.loadOrgParam()));
        outState.putString("mShopParam", JsonUtils.toJson(ShopParamHelper.loadShopParam()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // FLAG_TO_NEARBY is reset to false on stop; nothing changes when the shop has no map
        // parameters.
        HashMap<String, Object> mapParam = presenter.shopParam.getMapParam();
        if (mapParam != null) {
            mapParam.put("FLAG_TO_NEARBY", Boolean.FALSE);
            presenter.shopParam.setMapParam(mapParam);
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // getBoolean yields false when the key is missing.
        isCompany = savedInstanceState.getBoolean("isCompany");
        mOrgParam = JsonUtils.fromJson(savedInstanceState.getString("mOrgParam"),
                OrgParam.class);
        mShopParam = JsonUtils.fromJson(savedInstanceState.getString("mShopParam"),
                ShopParam.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a fade-out on the leaving window and no enter
        // animation.
        overridePendingTransition(0, R.anim.fade_out);
    }
}

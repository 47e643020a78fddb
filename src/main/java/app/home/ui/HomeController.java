/*
 * Drives the home screen of HomeActivity: it holds the org and shop parameter objects, builds the
 * five tab fragments from them and switches which one is shown. loadHomeData(boolean) is the entry
 * point. When both private domains and the org private-domain JSON are present, it publishes and
 * saves the params. Otherwise it asks for the org's share domain and leaves the rest to
 * PrivateDomainObserver, then fetches the cart total and builds the fragments. setupShopTabs and
 * setupOrgTabs derive one param object from the other, so one of them must be set first.
 * handleNavPage routes a pending navigation page.
 */
package app.home.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import common.activity.ActivityHolder;
import app.attrs.AppUtils;
import app.base.BaseSupportFragment;
import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.config.AppConfig;
import app.home.enterprise.EnterpriseHomeFragment;
import app.home.vm.ConsultViewModel;
import app.http.HttpManager;
import app.me.ui.MeFragment;
import app.nav.ShareCheckObserver;
import app.nav.ShopNavObserver;
import app.nearby.shop.CartFragment;
import app.nearby.shop.NearbyContainerFragment;
import app.nearby.shop.ShopHomeFragment;
import app.org.OrgParamHolder;
import app.org.OrgParamSaveTask;
import app.shop.observer.CartCountObserver;
import app.shop.observer.SettlementViewModel;
import app.shop.web.ShopParamHelper;
import app.shop.web.ShopParamSaver;
import app.shop.web.CommonUtils;
import app.viewmodel.main.BooleanLiveDataObserver;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.UserBaseViewModel;

import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ShopParam;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * 首页控制器
 * 负责 Tab 切换、Fragment 初始化与数据加载
 */
public class HomeController {

    public final HomeActivity activity;
    /**
     * Must be set before loadHomeData(), which reads its repository to fetch the cart product
     * total.
     */
    public SettlementViewModel homeViewModel;
    /**
     * handleNavPage does nothing while this is null.
     */
    public NavPageBean pendingNavPage;
    /**
     * Must be non-null when loadHomeData(boolean) takes the share-domain path, because the reply
     * is observed on it.
     */
    public LifecycleOwner lifecycleOwner;
    public UserBaseViewModel orgViewModel;
    public OrgParam orgParam;
    public ShopParam shopParam;
    /**
     * Set to true by the explore tab and false by the home tab; initFragments uses it to choose
     * whose org id the nearby fragment gets.
     */
    public boolean isCompany;
    public ConsultViewModel consultViewModel;
    /**
     * Indexed by tab: 0 shop home, 1 enterprise, 2 nearby, 3 cart, 4 me. switchTab and
     * initFragments use the same indices.
     */
    public final BaseSupportFragment[] fragments = new BaseSupportFragment[5];
    public int currentTab = 1;

    public long lastBackPressTime = 0;

    public HomeController(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * 通过 OrgParamHolder 处理 orgParam 的私域信息
     */
    public final void saveOrgParam() {
        // The field keeps the same object reference, so whatever resolvePrivateDomain changes on
        // it in place is what the controller keeps.
        OrgParam orgParam = this.orgParam;
        OrgParamHolder.resolvePrivateDomain(orgParam);
        this.orgParam = orgParam;
    }

    /**
     * 通过 ShopParamHelper 处理 shopParam 的私域信息
     */
    public final void saveShopParam() {
        ShopParam shopParam = this.shopParam;
        ShopParamHelper.applyPrivateDomain(shopParam);
        this.shopParam = shopParam;
    }

    public void selectExploreTab() {
        // The flag is set even when tab 1 is already current and switchTab returns at once.
        isCompany = true;
        switchTab(1);
    }

    public void selectHomeTab() {
        isCompany = false;
        switchTab(0);
    }

    public final boolean isPrivateDomainReady() {
        // True only when the org private domain, the shop private domain and the org
        // private-domain JSON are all non-empty. For example, an org domain with an empty shop
        // domain gives false. A null orgParam or shopParam throws.
        boolean hasOrgDomain = hasOrgPrivateDomain() && !TextUtils.isEmpty(orgParam.getPrivateDomainJson());
        return hasOrgDomain && hasShopPrivateDomain() && !TextUtils.isEmpty(orgParam.getPrivateDomainJson());
    }

    /**
     * Examples: candidate "" gives false, candidate "b" with current null gives true, and "b" with
     * "b" gives false.
     */
    public final boolean isChanged(final String candidate, final String current) {
        if (!isNotEmpty(candidate)) {
            return false;
        }
        if (!isNotEmpty(current)) {
            return true;
        }
        return !candidate.equals(current);
    }

    public final boolean hasOrgPrivateDomain() {
        return !TextUtils.isEmpty(orgParam.getPrivateDomain());
    }

    public final boolean hasShopPrivateDomain() {
        return !TextUtils.isEmpty(shopParam.getShopPrivateDomain());
    }

    public final boolean isFlagToNearby() {
        // A missing map or key reads as false. A value under FLAG_TO_NEARBY that is not a Boolean
        // throws ClassCastException.
        HashMap<String, Object> mapParam = shopParam.getMapParam();
        if (mapParam == null) {
            return false;
        }
        Object orDefault = mapParam.get("FLAG_TO_NEARBY");
        if (orDefault == null) {
            return false;
        }
        return (Boolean) orDefault;
    }

    public final boolean isNotEmpty(final String s) {
        return !TextUtils.isEmpty(s);
    }

    public final void initFragments(boolean reset) {
        // With reset, the five fragments from an earlier call are removed in one transaction, so
        // every slot must already be filled. Each call then builds new instances.
        if (reset) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragments[0]);
            transaction.remove(fragments[1]);
            transaction.remove(fragments[2]);
            transaction.remove(fragments[3]);
            transaction.remove(fragments[4]);
            transaction.commit();
        }

        // 探索 Fragment
        EnterpriseHomeFragment enterpriseHomeFrag = new EnterpriseHomeFragment();
        enterpriseHomeFrag.orgParam = this.orgParam;
        fragments[1] = enterpriseHomeFrag;

        // 首页商城 Fragment
        ShopHomeFragment shopHomeFrag = new ShopHomeFragment();
        Bundle shopArgs = new Bundle();
        shopArgs.putString("KEY_SHOP_PARAM", JsonUtils.toJson(this.shopParam));
        shopHomeFrag.setArguments(shopArgs);
        fragments[0] = shopHomeFrag;

        // 附近 Fragment
        String orgId = this.isCompany ? this.orgParam.getOrgId() : this.shopParam.getOrgId();
        String brandId = this.shopParam.getBrandId();
        NearbyContainerFragment nearbyFrag = new NearbyContainerFragment();
        Bundle nearbyArgs = new Bundle();
        nearbyArgs.putString("orgId", orgId);
        nearbyArgs.putString("brandId", brandId);
        nearbyFrag.setArguments(nearbyArgs);
        fragments[2] = nearbyFrag;

        // 购物车 Fragment
        CartFragment cartFrag = new CartFragment();
        cartFrag.shopParam = this.shopParam;
        cartFrag.cartType = 0;
        cartFrag.pageMode = -1;
        fragments[3] = cartFrag;

        // "我" Fragment
        fragments[4] = new MeFragment();

        // On the first run FIRST_LOAD is false and is only stored. On later runs, tab 1 marks
        // fragment 0 visible, tab 0 marks fragment 1, tab 2 marks both, and tabs 3 and 4 mark
        // none.
        if (AppContextHolder.getInstance().prefs.getBoolean("FIRST_LOAD", false)) {
            if (1 == currentTab) {
                fragments[0].setUserVisibleHint(true);
            } else if (currentTab == 0) {
                fragments[1].setUserVisibleHint(true);
            } else if (2 == currentTab) {
                fragments[1].setUserVisibleHint(true);
                fragments[0].setUserVisibleHint(true);
            }
        } else {
            AppContextHolder.getInstance().prefs.edit().putBoolean("FIRST_LOAD", true).apply();
        }

        // The fragment shown first is chosen by activity.presenter.currentTab.
        activity.loadMultipleRootFragment(R.id.frameLayout, activity.presenter.currentTab, fragments);

        // After loading, the bar is synced for tabs 0 to 2 only. Tab 0 goes through the activity's
        // selectHomeTab, while tabs 3 and 4 check no button here.
        if (currentTab == 0) {
            activity.selectHomeTab();
            return;
        } else if (1 == currentTab) {
            activity.tabRadioGroup.check(R.id.rb_explore);
            return;
        } else if (2 == currentTab) {
            activity.tabRadioGroup.check(R.id.rb_nearby);
            return;
        }
    }

    public final void loadHomeData(boolean detachStack) {
        // With domains not ready and no org id, neither branch runs, and the fragments are built
        // from the params as they stand. When the share domain arrives later,
        // PrivateDomainObserver rebuilds them with reset.
        if (isPrivateDomainReady()) {
            loadDataFromParams();
        } else if (isNotEmpty(orgParam.getOrgId())) {
            MainViewModel mainViewModel = MainViewModel.getInstance(activity);
            mainViewModel.getShareDomain(orgParam.getOrgId()).observe(lifecycleOwner, new PrivateDomainObserver(this));
        }
        loadHomeData();
        initFragments(detachStack);
    }

    public final void handleNavPage() {
        if (pendingNavPage == null) {
            return;
        }
        // This flag is set before routing, on every call that finds a pending page.
        AppUtils.sInited = true;

        HomeActivity homeActivity = activity;
        NavPageBean navPage = pendingNavPage;

        if (navPage != null && !TextUtils.isEmpty(navPage.getLinkType())) {
            // linkType must be numeric, or parseInt throws NumberFormatException. Values of 50 and
            // above are shop links resolved through the org's private-domain JSON.
            boolean isShop = Integer.parseInt(navPage.getLinkType()) >= 50;

            if (isShop) {
                // The share-domain reply is observed on whichever activity ActivityHolder reports
                // as current, so that activity's lifecycle bounds ShopNavObserver.
                FragmentActivity currentActivity = (FragmentActivity) ActivityHolder.getCurrentActivity();
                MainViewModel.getInstance(currentActivity)
                        .getShareDomain(navPage.getOrgId())
                        .observe(currentActivity, new ShopNavObserver(navPage));
            } else {
                // This OrgParam carries only the org id and the resource id, and is later handed
                // to ShareCheckObserver.
                OrgParam orgParam = new OrgParam();
                orgParam.setOrgId(navPage.getOrgId());
                String resourcesId = navPage.getResourcesId();
                orgParam.setId(resourcesId);

                // An org id that is null, empty or "1" counts as no org, and the link opens at
                // once by linkType. Types 3 and 5 open detail pages under different paths, 4 opens
                // an article, 7 opens a web view when resourcesId is non-empty, and any other type
                // does nothing.
                boolean isNoOrg = navPage.getOrgId() == null
                        || TextUtils.isEmpty(navPage.getOrgId())
                        || "1".equals(navPage.getOrgId());

                if (isNoOrg) {
                    String linkType = navPage.getLinkType();
                    switch (linkType) {
                        case "3": {
                            AppUtils.openDetail("/publishnews/details", resourcesId, AppConfig.apiUrl, navPage.getOrgId());
                            break;
                        }
                        case "5": {
                            AppUtils.openDetail("/publishziXu/details", resourcesId, AppConfig.apiUrl, navPage.getOrgId());
                            break;
                        }
                        case "4": {
                            AppUtils.openArticleDetail(resourcesId, "0", AppConfig.apiUrl, "");
                            break;
                        }
                        case "7": {
                            if (!TextUtils.isEmpty(navPage.getResourcesId())) {
                                AppUtils.openWebView(navPage.getResourcesId());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // HttpManager is re-initialised with the resolved base URL before the
                    // isCanOpen request.
                    HttpManager.getInstance().init(AppConfig.resolveBaseUrl());
                    UserBaseViewModel userBaseViewModel =
                            new ViewModelProvider(homeActivity).get(UserBaseViewModel.class);
                    String orgIdStr = navPage.getOrgId();
                    Objects.requireNonNull(userBaseViewModel);

                    // The isCanOpen result flows through the default options into
                    // BooleanLiveDataObserver, then into userLiveData and then ShareCheckObserver,
                    // which gets the page, the OrgParam and the resource id. The subscriber is
                    // also passed to addDisposable on the view model.
                    MutableLiveData userLiveData = new MutableLiveData<>();
                    io.reactivex.Flowable obs = CommonUtils.applyDefaultOption(
                            userBaseViewModel.repository.userApi.isCanOpen(orgIdStr));
                    BooleanLiveDataObserver observer =
                            new BooleanLiveDataObserver(
                                    userBaseViewModel, 1,
                                    userBaseViewModel.self, userLiveData);
                    obs.subscribe(observer);
                    userBaseViewModel.addDisposable(observer);
                    userLiveData.observe(homeActivity,
                            new ShareCheckObserver(homeActivity, navPage, orgParam, resourcesId));
                }
            }
        }
    }

    public final void loadHomeData() {
        // Asks for the cart product total with a null argument, and CartCountObserver receives the
        // result. A null homeViewModel throws here.
        SettlementViewModel settlementViewModel = homeViewModel;
        io.reactivex.Flowable fetchProductTotal =
                settlementViewModel.repository.fetchProductTotal(null);
        CartCountObserver cartCountObserver =
                new CartCountObserver(settlementViewModel, false);
        fetchProductTotal.subscribe(cartCountObserver);
        settlementViewModel.addDisposable(cartCountObserver);
    }

    public final void loadDataFromParams() {
        // Each param is published in its static holder at once and then saved on an io scheduler
        // thread; the caller does not wait for either save.
        OrgParamHolder.orgParam = orgParam;
        new io.reactivex.internal.operators.observable.ObservableCreate<>(new OrgParamSaveTask(orgParam)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

        ShopParamHelper.currentShopParam = shopParam;
        new io.reactivex.internal.operators.observable.ObservableCreate<>(new ShopParamSaver(shopParam)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    public final void setupShopTabs() {
        // Replaces orgParam with a new one copied from shopParam's org id, brand id and
        // private-domain JSON, so shopParam must already be set.
        orgParam = new OrgParam();
        orgParam.setOrgId(shopParam.getOrgId());
        orgParam.setBrandId(shopParam.getBrandId());
        orgParam.setPrivateDomainJson(shopParam.getPrivateDomainJson());
        saveOrgParam();
    }

    public final void setupOrgTabs() {
        // This is the mirror of setupShopTabs: shopParam is rebuilt from orgParam, which must
        // already be set.
        shopParam = new ShopParam();
        shopParam.setOrgId(orgParam.getOrgId());
        shopParam.setBrandId(orgParam.getBrandId());
        shopParam.setPrivateDomainJson(orgParam.getPrivateDomainJson());
        saveShopParam();
    }

    public void switchTab(int tab) {
        // Picking the current tab does nothing. Otherwise the new fragment is shown and the old
        // one hidden before currentTab moves. A tab outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        if (tab == this.currentTab) {
            return;
        }

        activity.showHideFragment(fragments[tab], fragments[this.currentTab]);
        this.currentTab = tab;
    }

    public final void updateShopDomain() {
        AppUtils.putShopDomain(shopParam.getShopPrivateDomain());
    }

}

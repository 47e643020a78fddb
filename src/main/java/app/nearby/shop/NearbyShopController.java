/*
 * Drives the top part of the nearby-store screen: it obtains a location, loads banner and brand
 * data, and hands the result to StoreTopObserver, which updates the host fragment. The call order
 * is checkLocationPermission, then requestLocation, then loadStoreTop, which runs after a location
 * fix and also after a failure. loadStoreTop combines a cached response, keyed by orgId and
 * brandId only, with a network response that is saved back under the same key, and delivers both
 * through a LiveData observed on the host fragment. Public fields such as brandAdapter, pageCount,
 * tabPosition, currentTab and pagerAdapter are shared state that StoreTopObserver reads and
 * writes.
 */
package app.nearby.shop;

import app.resource.util.ResourceUtils;
import com.xuexiang.xui.adapter.FragmentAdapter;
import app.base.util.AppContextHolder;
import app.attrs.AppUtils;
import app.offline.CacheRepository;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import app.shop.brandlist.BrandAdapter;
import app.location.LocationHelper;
import app.shop.request.ShopRepository;
import app.shop.request.CacheSaverTwo;
import app.shop.request.StoreTopType;
import app.shop.observer.NearbyStoreViewModel;
import app.shop.observer.StoreTopCallback;
import app.net.http.rx.RequestHelper;
import app.permission.group.PermissionGroup;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.amap.api.location.AMapLocation;
import com.garrario.module_base.base.BaseResponse;

import java.util.HashMap;

public class NearbyShopController {
    public NearbyStoreFragment host;

    /**
     * Shared with StoreTopObserver, which puts the new brand list into this adapter on every
     * top-data result.
     */
    public BrandAdapter brandAdapter;
    /**
     * 品牌分页的页数
     */
    public int pageCount = 0;
    /**
     * Passed with pageCount to the host's brand indicator update when more than one brand arrives.
     */
    public int tabPosition;
    /**
     * Pager page that StoreTopObserver selects after rebuilding the brand pages; starts at the
     * first page.
     */
    public int currentTab = 0;
    public FragmentAdapter<NearbyStoreListFragment> pagerAdapter;
    public NearbyStoreViewModel viewModel;
    /**
     * 当前定位位置
     */
    public String location = "";

    public String orgId;
    public String brandId;

    /**
     * Holds the LiveData of the latest loadStoreTop call so the next call can detach its
     * observers.
     */
    private MutableLiveData storeTopData;

    public NearbyShopController(NearbyStoreFragment host) {
        this.host = host;
    }

    /**
     * Static entry taking the controller; it reads viewModel, orgId, brandId and location, so
     * viewModel must already be set or the repository lookup throws.
     */
    public static void loadStoreTop(NearbyShopController controller) {
        NearbyStoreViewModel viewModel = controller.viewModel;
        String orgId = controller.orgId;
        String brandId = controller.brandId;
        String location = controller.location;
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("location", location);
        params.put("brandId", brandId);
        // 缓存的 key 不带定位
        HashMap cacheParams = (HashMap) params.clone();
        // Only the clone loses location; params still carries it to the network request.
        cacheParams.remove("location");
        String cacheKey = RequestHelper.buildUrl(cacheParams,
                new StringBuilder().append("/yzn/mallplus/app/v2/StoreController/getTopInfo"));
        // concat emits the cached value first and subscribes to the network request only after the
        // cache source completes; CacheSaverTwo stores the fresh response under cacheKey, and
        // distinct on toString drops a network result that prints the same as the cached one, so
        // an unchanged response is not delivered twice.
        io.reactivex.Flowable observable = io.reactivex.Flowable.concat(CacheRepository.load(cacheKey, new StoreTopType(repository).getType()),
                RequestHelper.applySchedulers(repository.shopApi.getStoreTop(params)).map(new CacheSaverTwo(cacheKey)))
                .distinct(Object::toString);
        StoreTopCallback callback = new StoreTopCallback(viewModel, 0, viewModel.self, true, false, data);
        observable.subscribe(callback);
        // Registered as a disposable with the view model so this subscription is tracked with its
        // other requests.
        viewModel.addDisposable(callback);
        // The observer is bound to the host fragment's lifecycle, so it stops receiving results
        // once that fragment is destroyed; the observer of the previous call is removed first.
        if (controller.storeTopData != null) {
            controller.storeTopData.removeObservers(controller.host);
        }
        // Each call creates a new LiveData; detaching the old one keeps a slower earlier request
        // from redrawing the top area over a newer result.
        controller.storeTopData = data;
        data.observe(controller.host, new StoreTopObserver(controller));
    }

    /**
     * The FIRST_REQUEST_LOCATION flag decides whether the hint is needed: first launch without
     * permission finds it false, so the hint dialog is shown and locating starts only on confirm;
     * on later calls the flag is true and requestLocation runs directly, with or without
     * permission.
     */
    public void checkLocationPermission() {
        boolean firstRequest = AppContextHolder.getInstance().prefs.getBoolean("FIRST_REQUEST_LOCATION", false);
        boolean hasPermission = AppUtils.hasAllPermissions(host.getActivity(), PermissionGroup.LOCATION);
        if (firstRequest || hasPermission) {
            requestLocation();
        } else {
            String hint = ResourceUtils.getString(R.string.perm_hint_near_shop);
            CommonUtils.showOkDialog(host.getActivity(), hint, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestLocation();
                }
            }, false);
            // Written as soon as the hint is shown, before the user answers, so the hint appears
            // at most once while this preference is kept.
            AppContextHolder.getInstance().prefs.edit().putBoolean("FIRST_REQUEST_LOCATION", true).apply();
        }
    }

    /**
     * Each call makes a new LocationHelper; both outcomes end in loadStoreTop, so the top data
     * loads even when locating fails.
     */
    public final void requestLocation() {
        LocationHelper helper = new LocationHelper(false);
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                // Longitude first: 116.40 and 39.90 give "116.4,39.9".
                NearbyShopController.this.location = location.getLongitude() + "," + location.getLatitude();
                NearbyShopController.loadStoreTop(NearbyShopController.this);
            }

            @Override
            public void onFailed() {
                // Keeps the previous location value, which is the empty string if no fix has been
                // obtained yet.
                NearbyShopController.loadStoreTop(NearbyShopController.this);
            }
        };
        AMapLocation lastLocation = LocationHelper.lastLocation;
        if (lastLocation != null) {
            LocationHelper.LocationCallback current = helper.callback;
            if (current != null) {
                current.onLocated(lastLocation);
            }
        }
        // Attached before requestLocation so the helper has a callback to report to.
        helper.callback = callback;
        helper.requestLocation(host.getActivity());
    }
}

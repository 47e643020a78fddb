/*
 * Provides, as an ARouter service, the step that turns an organisation entry into the shop's main
 * screen. orgIndexEnterShop registers the organisation's private domain with RetrofitUrlManager
 * under "shop_broadcast". If navigation is requested and the cached ShopParam has the same org and
 * brand, it opens "/shop/main" at once. Otherwise it gets a location fix and calls requestSearch.
 * requestSearch looks up the store through a ShopMainViewModel scoped to the top activity, builds
 * a new ShopParam, caches it in mShopParam, and then either navigates and sets the returned
 * LiveData to true, or posts the ShopParam on LiveEventBus "shopParam". Both the cache and the
 * returned LiveData are fields shared by every call.
 */
package com.garrario.module_shop.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.StoreInfoBean;
import com.garrario.module_base.interfaces.service.IShopPreLoadingService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_shop.util.LocationUtil;
import com.garrario.module_shop.vm.ShopMainViewModel;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * @desc preLoading
 */
@Route(path = "/shop/pre_loading_service")
public class ShopPreLoadingService implements IShopPreLoadingService {

    private Context context;
    /**
     * Replaced on every orgIndexEnterShop call. The search callback reads this field, so it sets
     * the instance created by the most recent call.
     */
    private MutableLiveData<Boolean> mutableLiveData;
    /**
     * Holds the last ShopParam built by a store search. It is reused only when both org id and
     * brand id match.
     */
    private ShopParam mShopParam;
    LocationUtil locationUtil;

    @Override
    public void init(Context context) {
        this.context = context;

    }

    @Override
    public void preLoad() {
        LogUtils.i("进入预加载服务了");
    }

    @Override
    public MutableLiveData<Boolean> orgIndexEnterShop(OrgParam orgParam, boolean isNavShopAct) {
        mutableLiveData = new MutableLiveData<>();
        final String orgId = orgParam.getOrgId();
        String shopPrivateDomain = orgParam.getPrivateDomain();
        final String brandId = orgParam.getBrandId();
        // With no private domain, the LiveData is returned without a value ever being set, and no
        // search is made.
        if (TextUtils.isEmpty(shopPrivateDomain))
            return mutableLiveData;
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", shopPrivateDomain);
        // The cached path navigates and returns without setting a value on the LiveData.
        if (isNavShopAct && null != mShopParam && mShopParam.getOrgId().equals(orgId)
                && null != mShopParam.getBrandId() && mShopParam.getBrandId().equals(brandId)) {
            RouterUtil.navFadeActivity("/shop/main", mShopParam);
            return mutableLiveData;
        }
        // assigned first: with a cached fix the listener below runs before the calls return
        locationUtil = new LocationUtil(false);
        locationUtil.setOnLocationListener(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocationGet(AMapLocation amapLocation) {
                // The string is longitude then latitude, separated by a comma, for example
                // "120.1,30.2".
                String location = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                requestSearch(location, orgParam, isNavShopAct);
                // Location stops after the first fix, so each successful fix leads to one store
                // search.
                locationUtil.stopLocation();
            }

            @Override
            public void onLocationFail() {
                // When location fails, the search still runs, with an empty location string.
                requestSearch("", orgParam, isNavShopAct);
            }
        }).startLocationWithPermission(ActivityUtils.getTopActivity());
        return mutableLiveData;
    }

    private void requestSearch(String location, OrgParam orgParam, final boolean isNavShopAct) {
        final String orgId = orgParam.getOrgId();
        final String brandId = orgParam.getBrandId();
        // The top activity must be a FragmentActivity. The view model and the observation are both
        // tied to that activity's lifecycle.
        ShopMainViewModel mShopMainModel = ViewModelProviders.of((FragmentActivity) ActivityUtils.getTopActivity()).get(ShopMainViewModel.class);
        mShopMainModel.storeSearch(location, orgId, brandId).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<StoreInfoBean>() {
            @Override
            public void onChanged(StoreInfoBean storeInfoBean) {
                // A null result is replaced by a store with id "0", so the ShopParam is still
                // built and delivered.
                if (storeInfoBean == null) {
                    storeInfoBean = new StoreInfoBean();
                    storeInfoBean.setStoreId("0");
                }
                ShopParam mShopParam = new ShopParam();
                mShopParam.setOrgId(orgId);
                // The brand id from the search result wins when it is non-empty. Otherwise the
                // brand id the caller passed in is kept.
                mShopParam.setBrandId(!TextUtils.isEmpty(storeInfoBean.getBrandId())?storeInfoBean.getBrandId():brandId);
                mShopParam.setBrandName(storeInfoBean.getBrandName());
                mShopParam.setStoreId(String.valueOf(storeInfoBean.getStoreId()));
                mShopParam.setShopPrivateDomain(orgParam.getPrivateDomain());
                mShopParam.setPrivateDomainJson(orgParam.getPrivateDomainJson());
                // Writes the outer cache field, which the next orgIndexEnterShop call checks
                // before it starts a new location fix.
                ShopPreLoadingService.this.mShopParam = mShopParam;
                if (isNavShopAct) {
                    RouterUtil.navFadeActivity("/shop/main", mShopParam);
                    // The value true is set only on the navigation branch. The event-bus branch
                    // leaves the LiveData without a value.
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(true);
                    }
                } else {
                    LiveEventBus.get("shopParam").post(mShopParam);
                }
            }
        });
    }
}

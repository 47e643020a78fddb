/*
 * Shows a paged list of stores for one brand and area, with a header giving the area name and
 * store count and a footer built from the footer field. Every load goes through
 * checkLocationPermission. If permission is granted, or after the user confirms the hint dialog, a
 * location fix is requested. Its "longitude,latitude" string, or an empty string on failure, is
 * sent with the brand, area and page index to the store page endpoint. Results arrive in the view
 * model's shopsLiveData, whose observer hands non-empty lists to the status controller. Row taps
 * open navigation, a call confirmation or the store page.
 */
package app.home.affiliates;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resource.util.ResourceUtils;
import app.attrs.AppUtils;
import app.base.BaseQuickRefreshStatusFragment;
import app.org.OrgParamHolder;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import app.ui.widget2.FooterView;
import app.home.org.NearbyStoreAdapter;
import app.home.repository.OrgHomeRepository;
import app.home.vm.enterprise.EnterpriseOrgViewModel;
import app.home.vm.enterprise.ShopListCallback;
import app.location.LocationHelper;
import app.util.outline.generated.OutlineSupport;
import app.permission.group.PermissionGroups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.AffiliatesShopBean;
import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.ShopParam;

import java.util.HashMap;
import java.util.List;

public class AffiliatesShopListFragment extends BaseQuickRefreshStatusFragment<EnterpriseOrgViewModel, AffiliatesShopBean> {
    public final static int defaultIndex = 0;
    /**
     * brandId and area must be non-null or loadStores sends no request; areaName and storeCount
     * only fill the header when the adapter is created.
     */
    public String brandId;
    public String area;
    public String orgId;
    public String areaName;
    public int storeCount;
    public TextView storeNumView;
    public LocationHelper locationHelper;
    public Footer footer;

    @Override
    public BaseQuickAdapter<AffiliatesShopBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<AffiliatesShopBean, BaseViewHolder> adapter = new NearbyStoreAdapter();
        View headerView = LayoutInflater.from(AppUtils.sAppContext).inflate(R.layout.affiliates_shop_list_header_view, null);
        adapter.addHeaderView(headerView);
        storeNumView = headerView.findViewById(R.id.tv_store_num_title);
        // The header title is formatted once here, from areaName and storeCount as they are at
        // adapter creation.
        storeNumView.setText(String.format(ResourceUtils.getString(cn.rongcloud.im.R.string.shop_list_store_num_title_format), areaName, storeCount));
        FooterView footerView = new FooterView();
        footerView.bind(footer);
        footerView.useGlobalStyle = false;
        footerView.applyBackground();
        adapter.setFooterView(footerView.rootView);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AffiliatesShopBean shopBean = (AffiliatesShopBean) adapter.getData().get(position);
        int id = view.getId();
        if (cn.rongcloud.im.R.id.tv_navigate == id || cn.rongcloud.im.R.id.tv_to_location == id) {
            // 查看位置
            String location = shopBean.getLocation();
            // Locations are stored as "longitude,latitude", so the second part is the latitude and
            // the first the longitude; for example "121.5,31.2" opens latitude 31.2, longitude
            // 121.5.
            String[] strings = location.split(",");
            AppUtils.openLocation(Double.valueOf(strings[1]), Double.valueOf(strings[0]), shopBean.getStoreName(), shopBean.getStoreAddress());
        } else if (cn.rongcloud.im.R.id.btn_phone == id) {
            //进行门店拨打电话操作
            CommonUtils.showDefaultConfirm(mContext
                    , getString(cn.rongcloud.im.R.string.text_call_phone_num_formatter, shopBean.getTelephone())
                    , new AffiliatesShopCallClick(shopBean));
        } else {
            // Any other tap opens this store's page under the fragment's brand and organisation.
            ShopParam shopParam = new ShopParam();
            shopParam.setStoreId(shopBean.getStoreId());
            shopParam.setBrandId(brandId);
            shopParam.setOrgId(orgId);
            AppUtils.openShopMerge(shopParam);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks share onItemClick, which tells the navigate, location and phone views apart
        // by their ids.
        onItemClick(adapter, view, position);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        //监听加载门店列表
        if (viewModel.shopsLiveData == null) {
            viewModel.shopsLiveData = new MutableLiveData<>();
        }
        viewModel.shopsLiveData.observe(this, new Observer<List<?>>() {
            @Override
            public void onChanged(List<?> result) {
                // Null or empty results are ignored, leaving the status controller as it was.
                if (null != result && 0 != result.size()) {
                    statusController.setData((List) result, PageState);
                }
            }
        });
        //加载门店列表数据
        checkLocationPermission();
    }

    public final void checkLocationPermission() {
        if (AppUtils.hasAllPermissions(getActivity(), PermissionGroups.LOCATION)) {
            requestLocation();
        } else {
            CommonUtils.showOkDialog(getActivity(), getString(cn.rongcloud.im.R.string.perm_hint_affiliates_shop), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestLocation();
                }
            }, false);
        }
    }

    public final void requestLocation() {
        LocationHelper helper = new LocationHelper(false);
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                // 加载列表
                StringBuilder buffer = new StringBuilder(24);
                // Longitude comes first; for example 121.5 and 31.2 give "121.5,31.2", the order
                // onItemClick reads locations back in.
                buffer.append(aMapLocation.getLongitude()).append(",").append(aMapLocation.getLatitude());
                loadStores(AffiliatesShopListFragment.this, buffer.toString());
                // 定位停止
                if (locationHelper != null) {
                    // locationHelper holds whichever helper requestLocation stored last, and that
                    // helper is stopped once a fix arrives.
                    locationHelper.stopLocation();
                }
            }

            @Override
            public void onFailed() {
                // 加载列表
                loadStores(AffiliatesShopListFragment.this, "");
            }
        };
        // 可能已经定位完成的情况
        AMapLocation location = LocationHelper.lastLocation;
        if (null != location && null != helper.callback) {
            helper.callback.onLocated(location);
        }
        helper.callback = callback;
        helper.requestLocation(getActivity());
        // Stored so onLocated can stop it; each call replaces the reference held from the previous
        // call.
        locationHelper = helper;
    }

    public static void loadStores(AffiliatesShopListFragment fragment, String latLngString) {
        String privateDomain = OrgParamHolder.loadOrgParam().getPrivateDomain();
        // A missing private domain, brand id or area ends the load before any request is built.
        if (privateDomain == null || fragment.brandId == null || fragment.area == null) {
            return;
        }
        //加载门店列表数据
        EnterpriseOrgViewModel viewModel = fragment.viewModel;
        int pageIndex = fragment.pageIndex;
        OrgHomeRepository repository = viewModel.repository;
        String url = privateDomain + "/yzn/mallplus/app/org/storePageList";
        // The query carries brand, area, location, the current page index and a fixed page size of
        // 10.
        HashMap map = OutlineSupport.mapOf("brandId", fragment.brandId, "area", fragment.area);
        map.put("location", latLngString);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        io.reactivex.Flowable observable = OutlineSupport.applySchedulers(repository.homeApi.getAffiliatesShops(url, map));
        // The callback is the subscriber and is also registered with the view model through
        // addDisposable.
        ShopListCallback callback = new ShopListCallback(viewModel, 0, viewModel.self);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_affiliates_shop_list;
    }

    @Override
    public void onLoadMoreData() {
        // Loading more and reloading both repeat the permission check and take a fresh location
        // fix; the page sent is whatever pageIndex holds at that moment.
        checkLocationPermission();
    }

    @Override
    public void reloadData() {
        checkLocationPermission();
    }
}

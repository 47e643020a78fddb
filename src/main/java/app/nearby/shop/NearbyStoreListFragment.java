/*
 * Shows the store list of one brand inside a page of the brand pager; brandId and orgId arrive in
 * the fragment arguments set by StoreTopObserver. Loading starts from lazyLoad or reloadData,
 * which check location permission, locate the device and then call loadStoreList whether or not a
 * fix was obtained. loadStoreList reads the cached list for the same brand and org, then the
 * network list, and delivers them through a LiveData to StoreListObserver, which fills the
 * adapter. Taps on an item's phone, navigation or store views open a call confirmation, a map
 * location or the store page.
 */
package app.nearby.shop;

import app.attrs.AppUtils;
import app.picker.ui.NearbyStoreAdapter;
import app.offline.CacheRepository;
import app.base.BaseQuickRefreshStatusFragment;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import app.location.LocationHelper;
import app.shop.request.NearbyStoreType;
import app.shop.request.ShopRepository;
import app.shop.request.CacheSaverFour;
import app.shop.observer.NearbyStoreCallback;
import app.shop.observer.NearbyStoreViewModel;
import app.net.http.rx.RequestHelper;
import app.permission.group.PermissionGroup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.NearbyStoreBean;
import com.garrario.module_base.entity.ShopParam;

import java.util.HashMap;

/**
 * 品牌门店列表
 */
public class NearbyStoreListFragment extends BaseQuickRefreshStatusFragment<NearbyStoreViewModel, NearbyStoreBean> {

    public static final int defaultTab = 0;
    /**
     * 当前页面的品牌id
     */
    public String brandId;
    /**
     * The same adapter returned by createAdapter, kept typed so onItemChildClick can read
     * NearbyStoreBean items.
     */
    public NearbyStoreAdapter storeAdapter;
    /**
     * 当前定位位置
     */
    public String location = "";
    public String orgId;
    /**
     * Created lazily by StoreListObserver on the first empty result and reused as a list header
     * afterwards.
     */
    public TextView emptyView;

    /**
     * Same cache-then-network pattern as NearbyShopController.loadStoreTop; each call observes a
     * new LiveData bound to this fragment's lifecycle, and viewModel must be set before it runs.
     */
    public static void loadStoreList(NearbyStoreListFragment fragment) {
        NearbyStoreViewModel viewModel = fragment.viewModel;
        String brandId = fragment.brandId;
        String location = fragment.location;
        String orgId = fragment.orgId;
        MutableLiveData data = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        HashMap params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("location", location);
        params.put("orgId", orgId);
        // 缓存的 key 不带定位
        HashMap cacheParams = (HashMap) params.clone();
        // Only the clone loses location, so the cache entry is shared across positions while the
        // server still receives the coordinate.
        cacheParams.remove("location");
        String cacheKey = RequestHelper.buildUrl(cacheParams,
                new StringBuilder().append("/yzn/mallplus/app/v2/StoreController/getMallShopListInfo"));
        // The cached list comes first, then the network list once the cache source completes,
        // stored by CacheSaverFour; distinct drops a network list whose toString matches the
        // cached one.
        io.reactivex.Flowable observable = io.reactivex.Flowable.concat(CacheRepository.load(cacheKey, new NearbyStoreType(repository).getType()),
                RequestHelper.applySchedulers(repository.shopApi.getNearbyStores(params)).map(new CacheSaverFour(cacheKey)))
                .distinct(Object::toString);
        NearbyStoreCallback callback = new NearbyStoreCallback(viewModel, 0, viewModel.self, data);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        data.observe(fragment, new StoreListObserver(fragment));
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> createAdapter() {
        storeAdapter = new NearbyStoreAdapter();
        return storeAdapter;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // position indexes storeAdapter's data, so it must fall within the current list.
        NearbyStoreBean item = storeAdapter.getData().get(position);
        if (view.getId() == R.id.btn_phone) {
            String content = getString(R.string.text_call_phone_num_formatter, item.getTelephone());
            // CallPhoneAction is given the whole item and passed to the confirm dialog as its
            // action.
            CommonUtils.showDefaultConfirm(mContext, content, new CallPhoneAction(item));
        } else if (view.getId() == R.id.tv_to_location || view.getId() == R.id.tv_navigate) {
            // The item location is split on a comma and passed in reverse order: "113.26,23.13"
            // gives openLocation(23.13, 113.26, ...); a value without a comma throws
            // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
            String[] coordinate = item.getLocation().split(",");
            AppUtils.openLocation(Double.valueOf(coordinate[1]), Double.valueOf(coordinate[0]), item.getStoreName(), item.getStoreAddress());
        } else if (view.getId() == R.id.layout_store) {
            String storeId = item.getStoreId();
            // The store page gets this page's orgId and brandId together with the tapped item's
            // storeId.
            ShopParam param = new ShopParam();
            param.setOrgId(orgId);
            param.setStoreId(storeId);
            param.setBrandId(brandId);
            AppUtils.openShopMerge(param);
        }
    }

    /**
     * Unlike the controller's version there is no first-request flag: the hint shows each time
     * permission is missing, and locating starts only when the user confirms.
     */
    public final void checkLocationPermission() {
        if (AppUtils.hasAllPermissions(getActivity(), PermissionGroup.LOCATION)) {
            requestLocation();
        } else {
            String hint = getString(R.string.perm_hint_near_shoplist);
            CommonUtils.showOkDialog(getActivity(), hint, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestLocation();
                }
            }, false);
        }
    }

    /**
     * Both outcomes call loadStoreList, so the list loads without a fix, using the earlier
     * location value or the empty string.
     */
    public final void requestLocation() {
        LocationHelper helper = new LocationHelper(false);
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                // Stored as "longitude,latitude" and sent to the server as the location parameter.
                NearbyStoreListFragment.this.location = location.getLongitude() + "," + location.getLatitude();
                NearbyStoreListFragment.loadStoreList(NearbyStoreListFragment.this);
            }

            @Override
            public void onFailed() {
                NearbyStoreListFragment.loadStoreList(NearbyStoreListFragment.this);
            }
        };
        AMapLocation lastLocation = LocationHelper.lastLocation;
        if (lastLocation != null) {
            LocationHelper.LocationCallback current = helper.callback;
            if (current != null) {
                current.onLocated(lastLocation);
            }
        }
        helper.callback = callback;
        helper.requestLocation(getActivity());
    }
    //------------------------------------------ Override Methods ------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from the bundle StoreTopObserver builds for each brand page; without
        // arguments getArguments() returns null and this throws.
        this.brandId = getArguments().getString("brandId");
        this.orgId = getArguments().getString("orgId");
    }

    @Override
    public void reloadData() {
        // A reload goes through the permission check again, so it locates the device anew before
        // fetching.
        checkLocationPermission();
    }

    @Override
    public void lazyLoad() {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        // Loading starts only once refreshLayout exists; while it is null nothing is requested
        // here.
        if (refreshLayout != null) {
            // Refresh and load-more are turned off; the request carries no page parameter and the
            // whole list arrives in one response.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            checkLocationPermission();
        }
    }
}

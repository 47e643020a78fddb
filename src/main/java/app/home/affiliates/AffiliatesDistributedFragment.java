/*
 * Shows how many of a brand's stores lie in each province and city. On creation it builds a
 * two-type list adapter, observes the view model's distributedLiveData and then checks the
 * location permission. A location fix, or a failure to get one, calls loadCountByArea, which
 * requests the counts with a "longitude,latitude" string or an empty one. The response arrives
 * through distributedLiveData and is handled by AffiliatesDistributedObserver, which fills the
 * list. mBrandId, mOrgId and mPrivateDomain are set by whoever creates the fragment, as
 * AffiliatesOrgObserver does; without a brand id no request is made.
 */
package app.home.affiliates;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.amap.api.location.AMapLocation;
import com.garrario.module_base.entity.AffiliatesDistributedBean;
import com.garrario.module_base.entity.HeadFootBean;

import app.attrs.AppUtils;
import app.base.BaseMvvmFragment;
import app.dialog.ConfirmListener;
import app.home.org.AffiliatesCityAdapter;
import app.home.org.AffiliatesProvinceAdapter;
import app.home.repository.OrgHomeRepository;
import app.home.vm.enterprise.DistributedCallback;
import app.home.vm.enterprise.EnterpriseOrgViewModel;
import app.location.LocationHelper;
import app.shop.web.CommonUtils;

import java.util.HashMap;

public class AffiliatesDistributedFragment extends BaseMvvmFragment<EnterpriseOrgViewModel> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The brand whose stores are counted. When it is empty, loadCountByArea returns without a
     * request and the observer skips the brand logo lookup.
     */
    public String mBrandId;
    /**
     * Handed on to the store list route by AffiliatesAreaItemClick; nothing in this class assigns
     * it.
     */
    public HeadFootBean mHeadFootBean;
    public String mOrgId;
    /**
     * A prefix joined to the fixed count path in loadCountByArea.
     */
    public String mPrivateDomain;
    public TextView storeTotalView;
    public RecyclerView recyclerView;
    public com.chad.library.adapter.base.BaseBinderAdapter areaAdapter;
    /**
     * The current locator, kept so that the next startLocation and onDestroy can stop it.
     */
    public LocationHelper locationHelper;
    /**
     * Set to true by AffiliatesOrgObserver when the org response holds exactly one org.
     */
    public boolean isSingleOrg = false;

    /**
     * Static and taking the fragment explicitly, so the location callbacks can pass the outer
     * instance. It builds a query of brandId and location, and a URL from privateDomain plus the
     * count path. The Flowable passes through applySchedulers before DistributedCallback
     * subscribes to it. The callback is also handed to viewModel.addSubscribe so the view model
     * tracks the subscription.
     */
    public static void loadCountByArea(AffiliatesDistributedFragment fragment, final String location) {
        if (TextUtils.isEmpty(fragment.mBrandId)) {
            return;
        }
        EnterpriseOrgViewModel viewModel = fragment.viewModel;
        String privateDomain = fragment.mPrivateDomain;
        String brandId = fragment.mBrandId;
        OrgHomeRepository repository = viewModel.repository;
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("brandId", brandId);
        // The location is "" after onFailed and is still sent in that case.
        queryParams.put("location", location);
        String url = app.util.AppUtils.appendTwoStrings(privateDomain, "/yzn/mallplus/app/org/countTreeByArea");
        io.reactivex.Flowable observable = app.util.AppUtils.applySchedulers(repository.homeApi.getAffiliatesDistributed(url, queryParams));
        DistributedCallback callback = new DistributedCallback(viewModel, 0, viewModel.self);
        observable.subscribe(callback);
        viewModel.addSubscribe(callback);
    }

    /**
     * Any earlier locator is stopped before a new one is created, so a reload does not leave the
     * old one running alongside it.
     */
    public final void startLocation() {
        if (this.locationHelper != null) {
            this.locationHelper.stopLocation();
        }
        LocationHelper locationHelper = new LocationHelper(false);
        LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // Builds "longitude,latitude". For example, 116.4 and 39.9 give "116.4,39.9". The
                // capacity of 28 only sets the builder's initial size.
                StringBuilder stringBuilder = new StringBuilder(28);
                stringBuilder.append(longitude);
                stringBuilder.append(",");
                stringBuilder.append(latitude);
                String location = stringBuilder.toString();
                AffiliatesDistributedFragment.loadCountByArea(AffiliatesDistributedFragment.this, location);
                // Stops the locator the fragment holds once a fix has been used for the request.
                LocationHelper current = AffiliatesDistributedFragment.this.locationHelper;
                if (current != null) {
                    current.stopLocation();
                }
            }

            @Override
            public void onFailed() {
                // Falls back to an empty location so the counts still load when no position is
                // available.
                AffiliatesDistributedFragment.loadCountByArea(AffiliatesDistributedFragment.this, "");
            }
        };
        AMapLocation aMapLocation = LocationHelper.lastLocation;
        if (aMapLocation != null) {
            // A cached location goes to the callback that was set before this one
            LocationHelper.LocationCallback previousCallback = locationHelper.callback;
            if (previousCallback != null) {
                previousCallback.onLocated(aMapLocation);
            }
        }
        locationHelper.callback = locationCallback;
        locationHelper.requestLocation(getActivity());
        // Stored after requestLocation so that onDestroy and the next startLocation can stop it.
        this.locationHelper = locationHelper;
    }

    public final void checkLocationPermission() {
        // With the permission set Permission.Group.LOCATION granted, locating starts at once. Otherwise a hint
        // dialog shows first and locating starts on confirm.
        if (AppUtils.hasPermissions(getActivity(), com.hjq.permissions.Permission.Group.LOCATION)) {
            startLocation();
            return;
        }
        // Only confirming the dialog starts locating; nothing else in this path loads the counts.
        final String hint = getString(R.string.perm_hint_affiliates_city);
        CommonUtils.showOkDialog(getActivity(), hint, new ConfirmListener() {
            @Override
            public void onConfirm() {
                AffiliatesDistributedFragment fragment = AffiliatesDistributedFragment.this;
                fragment.startLocation();
            }
        }, false);
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        this.storeTotalView = (TextView) findViewCompat(com.pribevel.yunzhiniao.R.id.tv_store_total);
        this.recyclerView = (RecyclerView) findViewCompat(com.pribevel.yunzhiniao.R.id.recycler_view);
        com.chad.library.adapter.base.BaseBinderAdapter listAdapter = new com.chad.library.adapter.base.BaseBinderAdapter();
        this.areaAdapter = listAdapter;
        // Province rows bind as AreaCount and city rows as SubArea. The observer puts both types
        // into one list in that order.
        listAdapter.addItemBinder(AffiliatesDistributedBean.AreaCount.class, new AffiliatesProvinceAdapter());
        this.areaAdapter.addItemBinder(AffiliatesDistributedBean.AreaCount.SubArea.class, new AffiliatesCityAdapter());
        com.chad.library.adapter.base.BaseQuickAdapter baseAdapter = this.areaAdapter;
        baseAdapter.setOnItemClickListener(new AffiliatesAreaItemClick(this));
        this.recyclerView.setAdapter(baseAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creates the LiveData when the view model does not have one yet, so the observe call
        // below always has a target.
        if (viewModel.distributedLiveData == null) {
            viewModel.distributedLiveData = new MutableLiveData<>();
        }
        // Observing with this fragment as owner ties the updates to its lifecycle.
        viewModel.distributedLiveData.observe(this, new AffiliatesDistributedObserver(this));
        checkLocationPermission();
    }

    @Override
    public void reloadData() {
        // Reloading reruns the permission check and locating rather than reusing the last location
        // string.
        checkLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Stops the locator this fragment started before the fragment is destroyed.
        if (this.locationHelper != null) {
            this.locationHelper.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return com.pribevel.yunzhiniao.R.layout.home_activity_affiliates_distributed;
    }
}

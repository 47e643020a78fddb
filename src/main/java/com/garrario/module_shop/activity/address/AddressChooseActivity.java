/*
 * Lets the user pick a place for an address using AMap POI search, filtered by the typed keyword
 * and the selected city. Each keyword change, location fix, or city returned from
 * AddressChooseCityActivity builds a new poiQuery and starts an asynchronous search. onPoiSearched
 * accepts only the answer to the newest query and refills addressList, which the adapter shares,
 * adding a distance from LocationHelper.lastLocation when one exists. cityCode is the state every
 * search reads. requestLocation keeps its LocationHelper in a field so it can be stopped after the
 * first fix or when the screen is destroyed.
 */
package com.garrario.module_shop.activity.address;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.dialog.ConfirmListener;
import app.shop.adapter.AddressChooseAdapter;
import app.shop.address.AddressChooseClickListener;
import app.location.LocationHelper;
import app.shop.observer.AddressViewModel;
import app.permission.group.PermissionGroup;
import common.util.EditTextUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.entity.address.AddressChooseListBean;

import java.util.ArrayList;
import java.util.List;

//定位选择地址
public class AddressChooseActivity extends BaseMvpFragment<AddressViewModel> implements View.OnClickListener,PoiSearch.OnPoiSearchListener {
    /**
     * Request code passed by onClick to startActivityForResult; onActivityResult only handles
     * results that carry this code.
     */
    public static final int REQUEST_CODE_CITY = 0;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public PoiSearch.Query poiQuery;
    public PoiSearch poiSearch;
    public LinearLayout emptyView;//空布局

    public AddressChooseAdapter addressAdapter;
    /**
     * The adapter is constructed with this same list, so onPoiSearched clears and refills it in
     * place and then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    public List<AddressChooseListBean> addressList = new ArrayList<>();
    public TextView cityButton;
    /**
     * City argument for every searchPoi call; it starts as "0755" and is replaced by the name
     * returned from the city chooser.
     */
    public String cityCode="0755";
    /**
     * Latest helper created by requestLocation, kept so the callback and onDestroy can stop it.
     */
    public LocationHelper locationHelper;

    @Override
    public int getContentLayout() {
        return R.layout.shop_activity_choose_address;
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_choose_address);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if(mStatusView != null){
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        showRightTitle(false);
        searchEditText = (EditText) findViewById(R.id.address_search_et);
        cityButton = (TextView) findViewById(R.id.btn_choose_city);
        cityButton.setOnClickListener(this);
        // The list view is looked up with an id from another module's R class.
        recyclerView = findViewById(cn.rongcloud.im.R.id.recycler);
        emptyView =  findViewById(R.id.search_empty);
        emptyView.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, mLayoutManager.getOrientation());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        addressAdapter = new AddressChooseAdapter(addressList);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new AddressChooseClickListener(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search; results that arrive for older queries are
                // dropped by the query check in onPoiSearched.
                String keyword = EditTextUtils.getTrimmedText(searchEditText);
                searchPoi(keyword, cityCode);
            }
        });

        //定位权限处理
        if(AppUtils.hasAllPermissions(this, PermissionGroup.LOCATION)){
            // With location permission already granted, locating starts at once; otherwise a
            // dialog is shown first and locating starts only when it is confirmed.
            requestLocation();
        } else {
           //提示定位权限
            CommonUtils.showOkDialog(this, getString(cn.rongcloud.im.R.string.perm_hint_create_address_location), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestLocation();
                }
            },false);
        }

        //背景处理
        BaseStyleBean baseStyleBean = AppUtils.sBaseStyle;
        // The custom background is applied only when a style exists and its background flag is
        // set; the content root is made transparent first so the loaded image shows through.
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            String background = baseStyleBean.getBackground();
            View rootView = findViewById(android.R.id.content);
            ViewGroup container = (ViewGroup) rootView;
            ViewBackgroundHelper.applyTransparentBackground(container);
            ViewBackgroundHelper.loadBackgroundImage(container, background);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first search uses an empty keyword, which searchPoi turns into a bounded search
        // around the last known location.
        searchPoi("", cityCode);
    }

    //选择城市返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE_CITY&&resultCode== Activity.RESULT_OK){
            if(data!=null&&!TextUtils.isEmpty(data.getStringExtra("city_name"))) {
                // The extra holds the city name, which becomes the search city. Example: a
                // 5-character name is shown as its first 4 characters plus "...", while a name of
                // 4 characters or fewer is shown unchanged.
                cityCode = data.getStringExtra("city_name");
                if (cityCode.length() > 4) {
                    cityButton.setText(cityCode.substring(0, 4) + "...");
                } else {
                    cityButton.setText(cityCode);
                }
                String keyword = EditTextUtils.getTrimmedText(searchEditText);
                // The current keyword is searched again so the list follows the new city.
                searchPoi(keyword, cityCode);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_city://选择城市
                Intent searchIntent = new Intent(this, AddressChooseCityActivity.class);
                startActivityForResult(searchIntent, REQUEST_CODE_CITY);
                break;
        }
    }

    //搜索地址
    public final void searchPoi(String search,String city) {
        // Each call replaces poiQuery, which makes it the only query whose result onPoiSearched
        // accepts. Only the first page of up to 20 items is requested, limited to the city and
        // sorted by distance.
        poiQuery = new PoiSearch.Query(search, "", city);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setCityLimit(true);//设置查询是否限定于指定城市
        poiQuery.setPageNum(1);//设置查询页码
        poiQuery.setDistanceSort(true);
        try {
            poiSearch = new PoiSearch(this, poiQuery);
            // An empty keyword searches within a bound centred on LocationHelper.lastLocation; any
            // exception thrown while building or starting the search is caught below and only
            // printed.
            if(TextUtils.isEmpty(search)){//输入为空的时候
                LatLonPoint latLonPoint = new LatLonPoint(LocationHelper.lastLocation.getLatitude(), LocationHelper.lastLocation.getLongitude());
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint,1000000000));
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**poi搜索结果返回*/
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 with a non-null query matching the current poiQuery is handled;
        // any other result leaves the list untouched.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据
                    // With no items, the empty view replaces the list, but addressList keeps its
                    // old rows.
                    if (poiItems != null && poiItems.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        addressList.clear();
                        // Distances are measured from the last known location; without one, no
                        // distance is set.
                        LatLng lastLatLng = LocationHelper.lastLocation == null ? null
                                : new LatLng(LocationHelper.lastLocation.getLatitude(),
                                LocationHelper.lastLocation.getLongitude());
                        for (int i = 0; i < result.getPois().size(); i++) {
                            AddressChooseListBean addressChooseListBean = new AddressChooseListBean();
                            addressChooseListBean.setAddressTitle(result.getPois().get(i).getTitle());
                            addressChooseListBean.setAdname(result.getPois().get(i).getAdName());
                            addressChooseListBean.setProvice(result.getPois().get(i).getProvinceName());
                            addressChooseListBean.setCity(result.getPois().get(i).getCityName());
                            addressChooseListBean.setCityName(result.getPois().get(i).getSnippet());
                            addressChooseListBean.setLatitude(result.getPois().get(i).getLatLonPoint().getLatitude());
                            addressChooseListBean.setLongitude(result.getPois().get(i).getLatLonPoint().getLongitude());
                            LatLng current = new LatLng(result.getPois().get(i).getLatLonPoint().getLatitude(),
                                    result.getPois().get(i).getLatLonPoint().getLongitude());
                            if (lastLatLng != null) {
                                // 用AMapUtils计算了两个点的距离
                                String distance = String.valueOf(AMapUtils.calculateLineDistance(lastLatLng, current));
                                //距离处理
                                String formatDistance = ViewBackgroundHelper.formatDistance(distance, false);
                                addressChooseListBean.setDistance(formatDistance);
                            }
                            addressList.add(addressChooseListBean);
                        }
                        // The adapter receives the keyword that is current when the result is
                        // applied, together with the new rows.
                        addressAdapter.keyword = EditTextUtils.getTrimmedText(searchEditText);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    //定位
    public final void requestLocation(){
        LocationHelper.LocationCallback cb = new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                // Once a fix arrives, the current search is run again and the helper is stopped,
                // so further updates do not trigger new searches.
                String keyword = EditTextUtils.getTrimmedText(searchEditText);
                searchPoi(keyword, cityCode);
                if (locationHelper != null) {
                    locationHelper.stopLocation();
                }
            }

            @Override
            public void onFailed() {
                // On failure only a toast is shown; no search is repeated.
                ToastUtils.showShort(cn.rongcloud.im.R.string.perm_hint_failed_location);
            }
        };

        LocationHelper locationHelper = new LocationHelper(false);
        // If a last location already exists and the new helper carries a callback, that callback
        // is called at once with the stored location before cb replaces it.
        if (LocationHelper.lastLocation != null) {
            LocationHelper.LocationCallback previousCallback = locationHelper.callback;
            if (previousCallback != null) {
                previousCallback.onLocated(LocationHelper.lastLocation);
            }
        }
        locationHelper.callback = cb;
        locationHelper.requestLocation(this);
        // Storing the helper lets the callback and onDestroy stop this request.
        this.locationHelper = locationHelper;
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            // Location updates are stopped before the base class is torn down.
            locationHelper.stopLocation();
        }
        super.onDestroy();
    }
}

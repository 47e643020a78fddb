/*
 * Lets the user pick a nearby address on an AMap map and posts it back as a string. The map drives
 * location through this class's LocationSource methods: activate starts a one-shot, high-accuracy
 * AMapLocationClient, and onLocationChanged stores currentPoint, centres the camera and records
 * the city. reverseGeocode resolves currentPoint to an address and, on success, runs searchPoi.
 * searchPoi looks for places of the selected tab category within 1000 m, and onPoiSearched loads
 * matching results into poiAdapter with the first row selected. The confirm button (rightClickL)
 * posts the selected place on LiveEventBus "change_location_event" and closes the page. Map camera
 * moves, tab changes, keyword input and tip clicks are handed to separate listener classes built
 * with this activity.
 */
package com.garrario.module_publish.activity.novelty;

import app.base.BaseActivity;
import app.ui.widget.DisplayUtils;
import app.publish.address.listener.AddressSearchWatcher;
import app.publish.address.listener.AddressSelectCheckListener;
import app.publish.address.listener.AddressTipClickListener;
import app.publish.address.listener.ChangeLocationClickListener;
import app.publish.address.listener.MapCameraChangeListener;
import app.publish.address.listener.MapLoadedListener;
import app.search.adapter.PoiResultAdapter;
import app.resource.util.ResourceUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.address.SegmentedGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@Route(path= "/publish/address_select")
public class AddressSelectActivity  extends BaseActivity  implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    public AMap aMap;
    public MapView mapView;
    public OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public Marker centerMarker;
    public PoiResultAdapter poiAdapter;
    /**
     * Replaced on each successful location fix. searchPoi sends no request while it is null, and
     * reverseGeocode sends no geocode query.
     */
    public LatLonPoint currentPoint;
    public SegmentedGroup segmentedGroup;
    public AutoCompleteTextView keyWordInput;
    public ListView resultListView;
    public GeocodeSearch geocodeSearch;
    public LoadingDialog progressDialog;
    public String keyword;
    /**
     * Used until the first successful location fix replaces it with amapLocation.getCity().
     */
    public String city = "深圳";
    /**
     * Replaced on every searchPoi call. onPoiSearched applies only results whose query equals this
     * one, so replies to older queries are dropped.
     */
    public PoiSearch.Query poiQuery;
    public PoiSearch poiSearch;
    public List<PoiItem> poiItems;
    /**
     * The same list instance is handed to poiAdapter.items. It is cleared and refilled for each
     * new result rather than replaced.
     */
    public List<PoiItem> adapterItems;
    /**
     * Set to true just before the camera move caused by a list click. This class only ever sets it
     * to true.
     */
    public boolean ignoreCameraChange = false;
    public List<Tip> tipList;
    public PoiItem regeocodePoi;
    /**
     * Cleared when a location fix succeeds.
     */
    public boolean userLocating = false;


    public final static  int INITIAL_INDEX=0;
    /**
     * Holds the four POI categories in tab order. Index INITIAL_INDEX (0) picks the category that
     * searches use before any tab change.
     */
    public final String[] tabTitles;

    public AddressSelectActivity() {
        Context context = DisplayUtils.appContext;
        // The strings are resolved in the constructor, so app resources must be reachable before
        // the activity is created.
        tabTitles = new String[]{
                ResourceUtils.getString(R.string.publish_zhuzai),
                ResourceUtils.getString(R.string.publish_school),
                ResourceUtils.getString(R.string.publish_foor),
                ResourceUtils.getString(R.string.publish_market)};
        // poiCategory has no initializer, so this value stays even though the field is declared
        // further down.
        poiCategory = tabTitles[INITIAL_INDEX];
    }

    public String poiCategory;

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_address;
    }

    @Override
    public String getRightTitle() {
        showRightTitle(true);
        return getString(R.string.publish_sure);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because window features must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消显示标题栏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        // MapView needs the activity's lifecycle passed on, starting with onCreate and the saved
        // state, before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            // With this class as location source, AMap calls activate and deactivate. Enabling
            // my-location below is what starts location.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }

        aMap.setOnCameraChangeListener( new MapCameraChangeListener(this));
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));

        resultListView = (ListView) findViewById(cn.rongcloud.im.R.id.listview);
        poiAdapter = new PoiResultAdapter(this);
        resultListView.setAdapter(poiAdapter);
        // poiItemClickListener is a field initializer and has already run during construction, so
        // it is non-null here.
        resultListView.setOnItemClickListener(poiItemClickListener);

        segmentedGroup = this.findViewById(R.id.segmented_group);
        segmentedGroup.setOnCheckedChangeListener(new AddressSelectCheckListener(this));

        keyWordInput = this.findViewById(R.id.keyWord);
        keyWordInput.addTextChangedListener(new AddressSearchWatcher(this));
        keyWordInput.setOnItemClickListener(new AddressTipClickListener(this));


        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            // AMap's search declares a checked AMapException; it is passed on unchecked.
            throw new RuntimeException(e);
        }
        geocodeSearch.setOnGeocodeSearchListener(this);




        showKeyboard(keyWordInput);

        this.findViewById(R.id.tv_no_address).setOnClickListener(new ChangeLocationClickListener(this));

        // Asks for coarse location with request code 111. onRequestPermissionsResult only calls
        // super, so a grant does not restart location from this class.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // ask for permissions
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    111);
        }

        // onPoiSearched clears and refills this list, so it has to exist before any search result
        // arrives.
        adapterItems = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map has the source activated. After deactivate clears the
        // listener, late callbacks do nothing.
        if (locationChangedListener != null) {
            // An error code of 0 means the fix succeeded. Otherwise only a log line is written and
            // the previous point and city are kept.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                locationChangedListener.onLocationChanged(amapLocation);
                LatLng myLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                currentPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);
                // Zoom 16 is also used when a result row is tapped, so both views show the same
                // scale.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16f));
                userLocating = false;
                keyWordInput.setText("");
                // Replaces the initial city with the city of the fix.
                city = amapLocation.getCity();
            } else {
                //记录错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // A client is created only when none exists. deactivate nulls it, so the next activation
        // builds a fresh one.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                // AMap's client declares a checked Exception; it is passed on unchecked.
                throw new RuntimeException(e);
            }
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为单次定位
            locationOption.setOnceLocation(true);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            // Stops and releases the client, then the field is nulled below so activate can
            // recreate it.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图的绘制
        mapView.onPause();
        // Stops location while paused, so a fix that completes in the background is not delivered.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图的绘制
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // activity 销毁时同时销毁地图控件
            mapView.onDestroy();
        }
        // Usually already null here, because onPause has already called deactivate.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }


    @Override
    public void rightClickL() {
        super.rightClickL();
        // Nothing happens when the list is empty or no row is selected (selectedIndex -1). Each
        // new result set selects row 0, so after a search the first place is the default choice.
        int count = poiAdapter.getCount();
        if (count == 0) {
            return;
        } else {
            int selectIndex = poiAdapter.selectedIndex;
            if (selectIndex > -1) {
                PoiItem item = (PoiItem) poiAdapter.getItem(selectIndex);
                // A null city name yields the title alone. Otherwise
                // the address is the city name followed directly by the title.
                String address =   (item.getCityName() == null ? "" :item.getCityName())+item.getTitle();
                LiveEventBus.get("change_location_event").post(address);
                finish();
            }
        }
    }

    /**
     * 选择搜索结果的列表单击事件
     */
    public AdapterView.OnItemClickListener poiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the row that is already selected does nothing, so the camera does not jump
            // again.
            if(position != poiAdapter.selectedIndex){
                PoiItem poiItem = poiAdapter.items.get(position);
                LatLng postion = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                // Raised before moveCamera, because the move triggers the camera-change listener.
                ignoreCameraChange = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(postion, 16f));
                poiAdapter.selectedIndex = position;
                poiAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 添加中心点图钉
     */
    public final void addCenterMarker() {
        LatLng cameraLatLng = aMap.getCameraPosition().target;
        // Converts the camera target to screen pixels. setPositionByPixels then fixes the marker
        // to that screen point, so it stays in the middle of the view while the map moves beneath
        // it.
        Point cameraPoint = aMap.getProjection().toScreenLocation(cameraLatLng);
        // An anchor of 0.5, 0.5 puts the icon's centre, not its bottom edge, on the point.
        centerMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.purple_pin)));
        centerMarker.setPositionByPixels(cameraPoint.x, cameraPoint.y);
        // A z-index of 1 draws the pin above markers left at the default index.
        centerMarker.setZIndex(1.0f);
    }


    /**
     * 开始附近搜索
     */
    public void searchPoi() {
        // Builds the query with an empty keyword, the current tab category as type and no city
        // name, limited to the city. It asks for the first page (0) of 20 items.
        poiQuery = new PoiSearch.Query("", poiCategory, "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        // poiQuery is replaced even when no point is known. A reply still pending for an older
        // query then fails the equals check in onPoiSearched.
        if (currentPoint != null) {
            try {
                poiSearch = new PoiSearch(this, poiQuery);
            } catch (Exception e) {
                // AMap's search declares a checked AMapException; it is passed on unchecked.
                throw new RuntimeException(e);
            }
            poiSearch.setOnPoiSearchListener(this);
            // Searches a 1000 m radius around currentPoint, with results sorted by distance (the
            // true flag).
            poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 1000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 1000 is AMap's success code. Any other code is ignored without a message.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Example: switching from the first tab to the second before the first reply
                // arrives changes poiQuery, so that first reply is discarded.
                if (result.getQuery().equals(poiQuery)) {
                    poiItems = result.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        List<PoiItem> list = poiItems;
                        adapterItems.clear();
                        poiAdapter.selectedIndex = 0;
                        adapterItems.addAll(list);
                        poiAdapter.items = adapterItems;
                        poiAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, R.string.publish_no_result, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, R.string.publish_no_result, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 逆向地理编码
     */
    public void reverseGeocode() {
        if (progressDialog == null) {
            Context context = DisplayUtils.appContext;
            // Created lazily and reused on later calls. It can be cancelled, and
            // onRegeocodeSearched dismisses it whatever the result code.
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        keyWordInput.setText("");
        if (this.currentPoint != null) {
            // Asks for the address within 200 m of currentPoint, with the point given in AMap
            // coordinates.
            RegeocodeQuery queryGeo = new RegeocodeQuery(this.currentPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(queryGeo);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Joins province, city, district and township with no separators, and uses the
                // result as both title and snippet of a PoiItem at currentPoint.
                String address = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                regeocodePoi = new PoiItem("regeo", this.currentPoint, address, address);
                // A successful reverse geocode is followed by a category search around the same
                // point.
                searchPoi();
            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void showKeyboard(View editText) {
        // Requests the soft keyboard with SHOW_FORCED and then at once asks to hide it for the
        // same window token.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Only the first successful tips result opens the drop-down itself. Later results only replace
     * the adapter.
     */
    public boolean shouldShowDropDown = true;
    /**
     * 查询结果回调接口
     */
    public Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {

        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == 1000) {
                AddressSelectActivity.this.tipList = tipList;
                List<String> listString = new ArrayList<String>();
                // Names keep tipList's order, so drop-down position i corresponds to
                // tipList.get(i).
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                        getApplicationContext(),
                        R.layout.route_inputs, listString);
                keyWordInput.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
                if (shouldShowDropDown) {
                    shouldShowDropDown = false;
                    keyWordInput.showDropDown();
                }
            } else {
                // A failing result code shows a toast and keeps the previous tips and adapter.
                Toast.makeText(AddressSelectActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
            }
        }

    };
}

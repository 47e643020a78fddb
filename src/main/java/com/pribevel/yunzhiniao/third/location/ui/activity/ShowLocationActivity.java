/*
 * Shows a fixed point on a Tencent map, reached through the /Chat/Show_Location route, using a
 * latitude, longitude and title from the intent. initView injects those extras and takes the map
 * handle, and initData needs both, so initView must run first. initData then centres the map, pins
 * the point and asks the reverse-geocoding service for the address line. The locate button
 * requests a device fix, which is drawn as a marker with an accuracy circle, and updates stop
 * after one good fix. The navigation icon offers whichever supported external map apps are
 * installed to route to the point.
 */
package com.pribevel.yunzhiniao.third.location.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.third.location.ui.base.BaseActivity;
import com.pribevel.yunzhiniao.third.location.ui.presenter.MyLocationAtPresenter;
import com.pribevel.yunzhiniao.third.location.ui.view.IMyLocationAtView;
import com.garrario.module_base.util.bussiness.MapUtil;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Chat/Show_Location")
public class ShowLocationActivity extends BaseActivity<IMyLocationAtView, MyLocationAtPresenter> implements IMyLocationAtView, TencentLocationListener, SensorEventListener {

    /**
     * These three fields are filled from intent extras of the same name by the ARouter injector
     * called in initView.
     */
    @Autowired
    double mLat;
    @Autowired
    double mLong;
    @Autowired
    String mTitle;
    @BindView(R.id.confirmButton)
    Button mBtnToolbarSend;
    @BindView(R.id.rlMap)
    RelativeLayout mRlMap;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.ibShowLocation)
    ImageButton mIbShowLocation;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address_detail)
    TextView tvAddresDetail;
    @BindView(R.id.iv_address_nav)
    ImageView ivNav;

    /**
     * Set in initView from mMap and null before that, so every map call in this class depends on
     * initView having run.
     */
    private TencentMap mTencentMap;
    /**
     * Created only in initData, so it stays null if initData never ran, and onDestroy checks for
     * that.
     */
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest mLocationRequest;
    /**
     * Created on the first successful fix and moved on later fixes rather than added again.
     */
    private Marker myLocation;
    private Circle accuracy;

    @Override
    protected int provideContentViewId() {
        return R.layout.location_activity_show_location;
    }

    /**
     * Subclasses override this and getMarkRes to change the nav icon and pin image used in
     * initData.
     */
    public int getLocationRes() {
        return R.mipmap.ic_address_nav;
    }

    public int getMarkRes() {
        return R.mipmap.red_pin;
    }

    /**
     * This screen has no POI list, so the view interface gets no RecyclerView.
     */
    @Override
    public RecyclerView getRvPOI() {
        return null;
    }

    @Override
    public void initData() {

        tvAddressTitle.setText(mTitle);
        setToolbarTitle(mTitle);
        // Zoom 16 matches the level that onLocationChanged restores after a fix.
        mTencentMap.setCenter(new LatLng(mLat, mLong));
        mTencentMap.setZoom(16);

        // The manager and request are only prepared here, and a location is requested only when
        // the locate button is tapped.
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationRequest = TencentLocationRequest.create();

        // The geocoder's Location takes floats, so the double coordinates are narrowed and lose
        // digits beyond float precision.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam().location(new Location().lat((float) mLat).lng((float) mLong));
        TencentSearch tencentSearch = new TencentSearch(this);

        // Asynchronous: the detail text is written only when the result is a
        // Geo2AddressResultObject, and on failure it keeps its layout text.
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject instanceof Geo2AddressResultObject) {
                    Geo2AddressResultObject geoResult = ((Geo2AddressResultObject) baseObject);
                    tvAddresDetail.setText(geoResult.result.address);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }
        });


        // The anchor centres the pin image on the point, and showInfoWindow displays the title at
        // once; the marker is not kept, so nothing removes it later.
        mTencentMap.addMarker(new MarkerOptions()
                .position(new LatLng(mLat, mLong))
                .title(mTitle)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(getMarkRes()))
                .draggable(false)).showInfoWindow();

        ivNav.setImageResource(getLocationRes());
    }

    @Override
    public void initListener() {

        mBtnToolbarSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mIbShowLocation.setOnClickListener(this::onLocationButtonClick);

    }

    @Override
    public void initView() {

        // Must run before initData reads mLat, mLong and mTitle.
        ARouter.getInstance().inject(this);

        mBtnToolbarSend.setVisibility(View.VISIBLE);
        mTencentMap = mMap.getMap();
        mBtnToolbarSend.setVisibility(View.INVISIBLE);


    }

    @Override
    protected MyLocationAtPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_address_nav)
    public void addressNav() {
        // Only apps whose package is installed are listed; with none found, a toast is shown and
        // no dialog opens.
        List<String> listStr = new ArrayList<>();
        if (MapUtil.checkMapAppsIsExist(this, "com.baidu.BaiduMap"))
            listStr.add("百度地图");
        if (MapUtil.checkMapAppsIsExist(this, "com.autonavi.minimap"))
            listStr.add("高德地图");
        if (listStr.size() == 0) {
            ToastUtils.showShort("请先安装第三方导航软件");
            return;
        }

        DialogUtils.bottomDialog(this, "", "取消", listStr, new BottomItemListDialog.OnListener() {
            @Override
            public void onSelected(int position, String label) {
                // Matches the same labels added above, so both strings must change together; the
                // second app also receives the displayed title as the destination name.
                if ("百度地图".equals(label)) {

                    MapUtil.openBaidu(ShowLocationActivity.this, mLat, mLong);
                }

                if ("高德地图".equals(label)) {

                    MapUtil.openGaoDe(ShowLocationActivity.this, mLat, mLong, tvAddressTitle.getText().toString());
                }

            }
        }, false);


    }

    private void onLocationButtonClick(View v) {

        requestLocationUpdate();

    }

    private void requestLocationUpdate() {
        // Registers this activity as listener, so fixes arrive in onLocationChanged until
        // removeUpdates is called.
        mLocationManager.requestLocationUpdates(mLocationRequest, this);

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Late callbacks after finish() are ignored so the map is not touched while closing.
        if (isFinishing())
            return;
        // Only error code 0 is treated as a fix; other codes are skipped and updates keep running.
        if (i == 0) {
            LatLng location = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            if (myLocation == null) {
                myLocation = mTencentMap.addMarker(new MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.arm))
                        .anchor(0.5f, 0.8f));

            }
            // The circle is created once with the first accuracy, then recentred and resized on
            // each fix. The colour 0x440000ff is ARGB: alpha 0x44 (about 27% opacity) over pure
            // blue.
            if (accuracy == null)
                accuracy = mTencentMap.addCircle(new CircleOptions()
                        .center(location)
                        .radius(tencentLocation.getAccuracy())
                        .fillColor(0x440000ff)
                        .strokeWidth(0));
            myLocation.setPosition(location);
            accuracy.setCenter(location);
            accuracy.setRadius(tencentLocation.getAccuracy());
            mTencentMap.animateTo(location);
            mTencentMap.setZoom(16);
            // One-shot: after the first good fix updates stop, so each button tap yields a single
            // fix.
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        if (isFinishing())
            return;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDestroy() {
        // The manager is null if initData never ran.
        if (mLocationManager != null)
            mLocationManager.removeUpdates(this);
        super.onDestroy();
    }


}

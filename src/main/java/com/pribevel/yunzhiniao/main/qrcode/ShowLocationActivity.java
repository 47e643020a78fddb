/*
 * Shows one point, given by latitude, longitude, title and address extras, on a Tencent map with a
 * pin, and offers navigation to it in an installed map app. initData reads the extras, wires the
 * buttons, fills the address (by reverse geocoding when none was passed) and centres the map. The
 * locate button's listener is given this activity. onLocationChanged draws the user's own position
 * and accuracy circle on the first good fix, then stops updates; onDestroy removes updates too, in
 * case no good fix came.
 */
package com.pribevel.yunzhiniao.main.qrcode;

import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.dialog.CustomDialog;
import app.login.ui.LoginViewModel;
import app.qrcode.ui.LocateClickListener;
import app.qrcode.ui.MapNavigator;
import app.shop.web.CommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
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

import java.util.ArrayList;

/**
 * 展示位置信息页，并可由此页导航到相关地图
 */
@Route(path = "/main/show_location")
public class ShowLocationActivity extends BaseMvpFragment<LoginViewModel> implements TencentLocationListener {
  public MapView mapView;
  public TencentMap tencentMap;
  public TencentLocationManager locationManager;
  public TencentLocationRequest locationRequest;
  public ImageButton locateButton;
  /**
   * The user's own position marker and accuracy circle are created on the first good fix and then
   * moved; the destination pin is not kept in a field.
   */
  public Marker marker;
  public Circle accuracyCircle;
  /**
   * Holds the last navigation dialog built from the nav button.
   */
  public CustomDialog navDialog;

  @Autowired
  public double mLat;             // 纬度
  @Autowired
  public double mLong;            // 经度
  @Autowired
  public String mTitle;
  @Autowired
  public String address;
  public static final int startCode = 0;

  public TextView titleText, addressText;
  public ImageView navImage;


  @Override
  public int getContentLayout() {
    return R.layout.location_activity_show_location;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The extras are read again right after injection, so a missing coordinate becomes 0 and a
    // missing string becomes null, whatever inject set.
    ARouter.getInstance().inject(this);
    mLat = getIntent().getDoubleExtra("mLat", 0);
    mLong = getIntent().getDoubleExtra("mLong", 0);
    mTitle = getIntent().getStringExtra("mTitle");
    address = getIntent().getStringExtra("address");
    RelativeLayout llMapContainer = (RelativeLayout) findViewById(R.id.rlMap);
    mapView = findViewById(R.id.map);
    locateButton = (ImageButton) findViewById(R.id.ibShowLocation);
    titleText = findViewById(R.id.tv_address_title);
    addressText = findViewById(R.id.tv_address_detail);
    navImage = findViewById(R.id.iv_address_nav);
    navImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ArrayList<String> names = new ArrayList<>();
        // Only installed apps are offered, Baidu before Gaode, so the list holds zero, one or two
        // names.
        boolean hasBaiduPackage = AppUtils.isPackageInstalled(ShowLocationActivity.this, "com.baidu.BaiduMap");
        if (hasBaiduPackage) names.add("百度地图");
        boolean hasGaoDePackage = AppUtils.isPackageInstalled(ShowLocationActivity.this, "com.autonavi.minimap");
        if (hasGaoDePackage) names.add("高德地图");
        // With neither app installed, a toast is shown and no dialog is built.
        if (names.size() == 0) {
          ToastUtils.showShort(R.string.please_install_navigation_app);
        } else {
          MapNavigator mapNavigator = new MapNavigator(ShowLocationActivity.this);
          navDialog = CommonUtils.createListDialog(ShowLocationActivity.this, getString(R.string.navigation_title), names, mapNavigator);
        }
      }
    });
    tencentMap = mapView.getMap();
    ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).transparentStatusBar().init();
    // iv_circle serves as the close control, since hasTitle reports no title bar.
    findViewById(R.id.iv_circle).setVisibility(View.VISIBLE);
    findViewById(R.id.iv_circle).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleText.setText(mTitle);
    // An empty or null address triggers reverse geocoding; on failure, or on a response of another
    // type, the address view stays empty.
    if (TextUtils.isEmpty(address)) {
      // The coordinates are narrowed to float, which keeps only about seven significant digits, so
      // 39.9087654321 is sent as roughly 39.90877.
      Geo2AddressParam geo2AddressParam = new Geo2AddressParam().location(new Location().lat((float) mLat).lng((float) mLong));
      TencentSearch tencentSearch = new TencentSearch(this);
      tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
        @Override
        public void onSuccess(int statusCode, BaseObject responseObj) {
          if (responseObj instanceof Geo2AddressResultObject) {
            Geo2AddressResultObject result = (Geo2AddressResultObject) responseObj;
            addressText.setText(result.result.address);
          }
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
        }
      });
    } else {
      addressText.setText(address);
    }
    LatLng center = new LatLng(mLat, mLong);
    tencentMap.setCenter(center);
    // The same zoom 16 is applied again when the user's location is shown.
    tencentMap.setZoom(16);

    locationManager = TencentLocationManager.getInstance(this);
    locationRequest = TencentLocationRequest.create();
    // The destination pin is centred on the point and opens its info window with the title at
    // once.
    tencentMap.addMarker(new MarkerOptions()
            .position(new LatLng(mLat, mLong))
            .title(mTitle)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.black_pin))
            .draggable(false))
            .showInfoWindow();

    locateButton.setOnClickListener(new LocateClickListener(this));
  }

  @Override
  public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
    // Fixes that arrive after finish() are ignored.
    if (isFinishing()) {
      return;
    }
    // Only a successful fix draws anything; an error leaves updates registered.
    if (error == TencentLocation.ERROR_OK) {
      LatLng latlng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
      // Marker and circle are made once and then moved, so repeated fixes don't stack overlays.
      if (marker == null) {
        marker = tencentMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.arm))
                .anchor(0.5f, 0.8f));
      }
      if (accuracyCircle == null) {
        // 0x440000ff is a blue fill with alpha 0x44 (68 of 255), so the map stays visible
        // underneath; the radius follows the reported accuracy.
        accuracyCircle = tencentMap.addCircle(new CircleOptions()
                .center(latlng)
                .radius(tencentLocation.getAccuracy())
                .fillColor(0x440000ff)
                .strokeWidth(0f));
      }
      marker.setPosition(latlng);
      accuracyCircle.setCenter(latlng);
      accuracyCircle.setRadius(tencentLocation.getAccuracy());
      tencentMap.animateTo(latlng);
      tencentMap.setZoom(16);

      // Removing updates here ends tracking after the first good fix.
      locationManager.removeUpdates(this);
    }
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {
  }

  @Override
  public boolean hasTitle() {
    return false;
  }

  @Override
  public void onDestroy() {
    // Updates may still be registered if no good fix arrived, so they are removed before the base
    // teardown.
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
    super.onDestroy();
  }
}

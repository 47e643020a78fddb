/*
 * Shows delivery tracking for one order: an AMap map above a bottom sheet with a list of header
 * and track rows. The order id in parameter comes from ARouter injection or saved state. Once the
 * view model exists, it is used to request logistics status and rider location. Results reach the
 * screen through LiveData observers for list items, title text, markers, map bounds and dispatcher
 * status. The map view needs its create, resume, pause, save and destroy calls forwarded from this
 * screen.
 */
package com.garrario.module_shop.activity.order;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.web.CommonUtils;
import app.shop.order.adapter.OrderHeadItemBinder;
import app.shop.order.adapter.OrderTrackItemBinder;
import app.shop.order.CityTrackingBoundsObserver;
import app.shop.order.CityTrackingCallback;
import app.shop.order.CityTrackingListObserver;
import app.shop.order.CityTrackingMarkerObserver;
import app.shop.order.CityTrackingStatusObserver;
import app.shop.order.CityTrackingTextObserver;
import app.shop.order.ReturnCancelReasonHandler;
import app.location.LocationHelper;
import app.shop.observer.OrderDetailViewModel;
import app.shop.observer.OrderLogisticsCallback;
import app.shop.observer.RiderLocationCallback;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garrario.module_shop.entity.order.OrderHeadBean;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

@Route(path = "/shop/order_city_tracking") public class OrderCityTrackingActivity
    extends BaseMvpFragment<OrderDetailViewModel> implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

  public static final int DEFAULT_STATUS = 0;

  /**
   * With no name given, the injection key is the field name "parameter", the same key used for
   * saving and restoring.
   */
  @Autowired public String parameter;

  public MapView mapView;
  public AMap aMap;
  public TextView headTitleView;
  public BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior;
  public RecyclerView recyclerView;
  public com.chad.library.adapter.base.BaseBinderAdapter adapter;

  @Override public String getCenterTitleText() {
    return getString(com.pribevel.yunzhiniao.R.string.shop_title_order_tracking);
  }

  /**
   * Left empty because loading starts in onViewModelInitialized, where viewModel is available.
   */
  @Override public void initData(Bundle savedInstanceState) {

  }

  @Override public int getContentLayout() {
    return com.pribevel.yunzhiniao.R.layout.shop_activity_order_city_tracking_2;
  }

  @Override public void initContentView(Bundle savedInstanceState) {
    if (mStatusView != null) {
      mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
    }
    mapView = findViewById(com.pribevel.yunzhiniao.R.id.map);
    // The MapView must receive onCreate with the saved state before getMap is used.
    mapView.onCreate(savedInstanceState);
    // The null check keeps an already obtained map from being configured a second time.
    if (aMap == null) {
      aMap = mapView.getMap();
      aMap.getUiSettings().setZoomControlsEnabled(false);
      // Centers on the last known location at zoom 16 only when a fix exists; otherwise the map
      // keeps its default camera.
      if (LocationHelper.lastLocation != null) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng(LocationHelper.lastLocation.getLatitude(),
                LocationHelper.lastLocation.getLongitude()), 16));
      }
    }
    headTitleView = findViewById(com.pribevel.yunzhiniao.R.id.tv_head_title);
    bottomSheetBehavior = BottomSheetBehavior.from(findViewById(com.pribevel.yunzhiniao.R.id.cl_bottom_behavior));

    recyclerView = findViewById(com.pribevel.yunzhiniao.R.id.recycle_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new com.chad.library.adapter.base.BaseBinderAdapter();
    // The adapter picks a binder by item class, so OrderHeadBean and OrderTrackVosBean items
    // render with different layouts.
    adapter.addItemBinder(OrderHeadBean.class, new OrderHeadItemBinder());

    OrderTrackItemBinder item = new OrderTrackItemBinder();
    item.listener = new CityTrackingCallback(this);
    adapter.addItemBinder(OrderLogisticsBean.OrderTrackVosBean.class, item);
    // Only views with the iv_call id report child clicks to onItemChildClick.
    adapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.iv_call);
    adapter.setOnItemChildClickListener(this);
    recyclerView.setAdapter(adapter);
  }

  @Override public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == com.pribevel.yunzhiniao.R.id.iv_call) {
      // Indexes viewModel.items rather than the clicked adapter, so the item at this position is
      // expected to be an OrderHeadBean; any other class there makes the cast throw.
      String phone = ((OrderHeadBean) viewModel.items.get(position)).getPhoneNumber();
      callPhone(phone);
    }
  }

  public final void callPhone(String phone) {
    // Shows a confirmation dialog with the formatted call text; the handler keeps the phone number
    // for when the user confirms.
    CommonUtils.showDefaultConfirm(mContext,
        getString(cn.rongcloud.im.R.string.text_call_formatter, phone), new ReturnCancelReasonHandler(phone));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Guarded because mapView is only assigned in initContentView.
    if(mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("parameter", parameter);
    // Saves the map's own state into the same bundle after the order id.
    mapView.onSaveInstanceState(outState);
  }

  @Override public void restoreSavedData(Bundle savedInstanceState) {
    super.restoreSavedData(savedInstanceState);
    parameter = savedInstanceState.getString("parameter");
  }

  @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    // The persistable overload also forwards map state, so the map is saved whichever overload
    // runs.
    super.onSaveInstanceState(outState, outPersistentState);
    //保存地图当前的状态
    mapView.onSaveInstanceState(outState);
  }

  @Override public void onViewModelInitialized() {
    // Observers are registered before the requests below, so their results reach the screen.
    viewModel.headItems.observe(this, new CityTrackingListObserver(this));
    viewModel.logisticsTitle.observe(this, new CityTrackingTextObserver(this));
    viewModel.locationList.observe(this, new CityTrackingMarkerObserver(this));
    viewModel.mapBounds.observe(this, new CityTrackingBoundsObserver(this));
    viewModel.dispatcherStatus.observe(this, new CityTrackingStatusObserver(this));

    // reload the order info and the track of the given order
    viewModel.items.clear();
    // The logistics status and rider location requests run independently, with no ordering between
    // their results.
    io.reactivex.Flowable infoRequest =
        app.util.AppUtils.applySchedulers(viewModel.repository.shopApi.getLogisticsStatus(parameter));
    OrderLogisticsCallback infoSubscriber = new OrderLogisticsCallback(viewModel, 0, viewModel.self);
    infoRequest.subscribe(infoSubscriber);
    // Each subscriber goes to the view model's addDisposable, so the view model, not this screen,
    // tracks the subscription.
    viewModel.addDisposable(infoSubscriber);
    io.reactivex.Flowable trackRequest =
        app.util.AppUtils.applySchedulers(viewModel.repository.shopApi.getRiderLocation(parameter));
    RiderLocationCallback trackSubscriber = new RiderLocationCallback(viewModel);
    trackRequest.subscribe(trackSubscriber);
    viewModel.addDisposable(trackSubscriber);
  }
}

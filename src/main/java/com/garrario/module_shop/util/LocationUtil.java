/*
 * Gets a single location fix from the AMap client. startLocation creates a client that polls every
 * 1500 ms in high-accuracy mode and reports to this object. The first successful fix is cached in
 * the static amapLocation (only if a listener is set), passed to the listener, and then the client
 * is stopped and destroyed. startLocationWithPermission first tries to serve the cached fix;
 * otherwise it requests the location permission group and starts polling once permission is
 * granted.
 */
package com.garrario.module_shop.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.Permission;
import com.garrario.module_base.base.BaseApp;
import com.garrario.module_base.util.XXPermissionsUtil;

public class LocationUtil implements AMapLocationListener {

    /**
     * When true, the client keeps polling through failures, up to the limit checked in
     * onLocationChanged.
     */
    private final boolean retry;

    public LocationUtil(boolean retry) {
        this.retry = retry;
    }

    /**
     * Static, so it is shared by every instance; it holds the last successful fix that arrived
     * while a listener was set.
     */
    public static AMapLocation amapLocation;
    private OnLocationListener onLocationListener;
    private AMapLocationClient mlocationClient;

    /**
     * Returns true after handing the cached fix straight to the listener; returns false when
     * either the cache or the listener is missing.
     */
    public boolean onLazyListener(){
        if(amapLocation!=null && onLocationListener!=null){
            onLocationListener.onLocationGet(amapLocation);
            return true;
        }
        return false;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only error code 0 counts as a successful fix.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                LogUtils.d(amapLocation.getLongitude()+","+amapLocation.getLatitude());
                String location = amapLocation.getLongitude()+","+amapLocation.getLatitude();

                // The cache is updated only when a listener exists, so a fix with no listener
                // leaves amapLocation unchanged.
                if(this.onLocationListener!=null){
                    LocationUtil.amapLocation = amapLocation;
                    this.onLocationListener.onLocationGet(amapLocation);
                }
                // After a success the client is destroyed, so getting another fix needs a new
                // startLocation call.
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                LogUtils.d("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // time counts failures over the whole instance. With retry, the client keeps
                // polling for the first five failures; after that, or without retry, it is
                // stopped and destroyed. The listener's onLocationFail runs on every failure, retried or not.
                time++;
                if (retry && time <= 5) {
                } else {
                    if (mlocationClient != null) {
                        mlocationClient.stopLocation();
                        mlocationClient.onDestroy();
                    }
                }
                if(this.onLocationListener!=null){
                    this.onLocationListener.onLocationFail();
                }
            }
        }
    }

    public LocationUtil setOnLocationListener(OnLocationListener listener){
        // This runs before the new listener is stored, so a cached fix can only reach the
        // previously set listener; on a new instance it returns false.
        onLazyListener();
        this.onLocationListener = listener;
        return this;
    }

    private int time = 0;

    public LocationUtil startLocation() {
        try {
            // Each call builds a new client from the application context and replaces
            // mlocationClient.
            mlocationClient = new AMapLocationClient(BaseApp.getContext());
        } catch (Exception e) {
            // AMap's client declares a checked Exception; it is passed on unchecked.
            throw new RuntimeException(e);
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Polling continues until the first success or until failures hit the limit.
        mLocationOption.setInterval(1500);//每1500毫秒自动发起定位
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        return this;
    }

    public LocationUtil startLocationWithPermission(Activity activity) {
        // A cached fix short-circuits the call: no permission request is made and no client is
        // created.
        if(onLazyListener()){
            return this;
        }
        XXPermissionsUtil.requestPermissions(activity, new XXPermissionsUtil.PermissionsCallback() {
            @Override
            public void failPermissions() {
                // A denied permission is reported as a location failure.
                if(onLocationListener!=null){
                    onLocationListener.onLocationFail();
                }
            }


            @Override
            public void successPermissions() {
                startLocation();
            }
        }, Permission.Group.LOCATION);
        return this;
    }

    /**
     * Only stops polling; unlike the success and failure paths, it does not call onDestroy.
     */
    public void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * With retry on, onLocationFail can fire several times before a fix or the final stop.
     */
    public interface OnLocationListener {
        void onLocationGet(AMapLocation amapLocation);

        void onLocationFail();
    }
}

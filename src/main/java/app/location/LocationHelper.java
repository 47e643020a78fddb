/*
 * Gets one location fix for a page. If an earlier request left a fix, it is handed back at once;
 * otherwise location permission is requested and, once granted, a high-accuracy client is started.
 * The first good fix is stored in the static lastLocation and passed to callback, and then the
 * client is stopped and destroyed. callback must be set before requestLocation, because a null
 * callback skips both the cache lookup and the caching of a new fix.
 */
package app.location;

import app.log.Logger2;
import com.hjq.permissions.Permission;

import android.app.Activity;

import app.ui.widget.PermissionCallback;
import app.attrs.AppUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德地图定位工具类
 *
 * 定位成功后停止并销毁定位客户端，释放资源
 */
public class LocationHelper implements AMapLocationListener {

    /**
     * 上一次定位信息 - App公用
     */
    public static AMapLocation lastLocation;

    /**
     * 本次请求是否已回调过定位结果
     */
    public boolean located;
    /**
     * Assigned directly by callers; when it is null, results are not delivered and a success is
     * not cached.
     */
    public LocationCallback callback;
    /**
     * Replaced by a new instance on each startLocation, so only the latest client can be stopped
     * through this field.
     */
    public AMapLocationClient client;
    /**
     * 记录定位错误次数
     */
    public int errorCount = 0;

    /**
     * 构建定位帮助类
     */
    public LocationHelper(boolean forced) {
    }

    /**
     * 构建单次定位请求，已有上一次定位信息时直接回调该信息
     *
     * @param attacher 页面
     */
    public LocationHelper requestLocation(Activity attacher) {
        // Reset so that this request can deliver exactly one success.
        located = false;
        boolean locationed = false;
        // The cached fix is returned without any age check and without starting the client, and
        // only when a callback exists to receive it.
        if (lastLocation != null && callback != null) {
            callback.onLocated(lastLocation);
            locationed = true;
        }
        if (locationed) {
            return this;
        }
        // A missing or finishing page cannot host the permission request, so failure is reported
        // at once.
        if (attacher == null || attacher.isFinishing()) {
            if (callback != null) {
                callback.onFailed();
            }
            return this;
        }
        // 申请权限
        AppUtils.requestPermissions(attacher, new PermissionCallback() {
                    @Override public void onGranted() {
                        startLocation();
                    }
                    @Override public void onDenied() {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                },
                Permission.Group.LOCATION
        );
        return this;
    }

    /**
     * 断开定位
     */
    public void stopLocation() {
        // Only stops updates; unlike the result handler, it does not destroy the client.
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * 执行定位
     */
    private void startLocation() {
        try {
            // Any exception from creating the client is rethrown unchecked, which ends
            // startLocation before a listener is attached.
            client = new AMapLocationClient(AppUtils.sAppContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置异步定位监听
        client.setLocationListener(this);
        //设置使用高精度定位：GPS + 网络
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        option.setInterval(1500);
        client.setLocationOption(option);
        client.startLocation();
    }

    /**
     * 定位回调
     * @param amapLocation 定位数据
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a usable fix; any other value goes to the error branch.
        if (amapLocation.getErrorCode() == 0) {
            amapLocation.getLocationType();//获取当前定位结果来源
            amapLocation.getLatitude();//获取纬度
            amapLocation.getLongitude();//获取经度
            amapLocation.getAccuracy();//获取精度信息
            Logger2.a(amapLocation.getLongitude() + "," + amapLocation.getLatitude());
            // located keeps a second fix from the same request from reaching callback again or
            // overwriting the cache.
            if (callback != null && !located) {
                lastLocation = amapLocation;
                callback.onLocated(amapLocation);
                located = true;
            }
            // 停止并销毁定位客户端，释放资源
            if (client != null) {
                // Destroying the client here makes each request single-shot; a new request builds
                // a fresh client in startLocation.
                client.stopLocation();
                client.onDestroy();
            }
        } else {
            Logger2.a("AmapError","location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
            // On error the client is stopped and destroyed, and every error reports failure
            // again.
            errorCount++;
            if (client != null) {
                client.stopLocation();
                client.onDestroy();
            }
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    /**
     * 定位结果回调
     */
    public interface LocationCallback {

        /**
         * 定位成功
         */
        void onLocated(AMapLocation location);

        /**
         * 定位失败
         */
        void onFailed();
    }

}

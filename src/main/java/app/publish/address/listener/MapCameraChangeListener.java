/*
 * Reacts when the map camera stops moving. Unless the activity has flagged the move as one to
 * ignore or as its own locating move, it reverse-geocodes the new centre and makes the centre
 * marker hop. After that it always records the camera target as the current point and clears both
 * flags, so each flag suppresses only the next finished move.
 */
package app.publish.address.listener;

import android.graphics.Point;
import android.util.Log;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

/**
 * 功能：地图位置改变的监听
 */
public class MapCameraChangeListener implements AMap.OnCameraChangeListener {
    public final AddressSelectActivity activity;
    public MapCameraChangeListener(AddressSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (!activity.ignoreCameraChange && !activity.userLocating) {
//进行逆地址编码
            activity.reverseGeocode();
//对screenMarker做动画
            if (activity.centerMarker != null) {
                LatLng centerIcoLatlng = activity.centerMarker.getPosition();
                //将经纬度转换成对应的屏幕位置
                Point startPoint = activity.aMap.getProjection().toScreenLocation(centerIcoLatlng);
                // Places the target 125dp above the marker on screen, converted to pixels with
                // rounding; at density 2 this is 250.5, cast to 250 pixels.
                startPoint.y -= (int)(125 * activity.getResources().getDisplayMetrics().density + 0.5F);
                LatLng endLatLng = activity.aMap.getProjection().fromScreenLocation(startPoint);
                // With BounceInterpolator, the marker rises halfway to that point and lands back
                // where it started over 600 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
                Interpolator interpolator = new BounceInterpolator(activity);
                translateAnimation.setInterpolator(interpolator);
//整个移动所需要的时间
                translateAnimation.setDuration(600);
//设置动画
                activity.centerMarker.setAnimation(translateAnimation);
//开始动画
                activity.centerMarker.startAnimation();
            } else {
                Log.e("ama", "screenMarker is null");
            }
        }
        activity.currentPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        activity.userLocating = false;
        activity.ignoreCameraChange = false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
}

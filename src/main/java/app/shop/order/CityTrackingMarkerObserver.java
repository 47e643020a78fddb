package app.shop.order;

import androidx.lifecycle.Observer;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;
import com.garrario.module_shop.entity.order.OrderLocationInfoBean;

import java.util.List;

/**
 * Puts the sender, receiver and (when assigned) rider markers on the tracking map, replacing the
 * earlier ones. The rider marker carries its distance as snippet.
 */
public final class CityTrackingMarkerObserver implements Observer<List<OrderLocationInfoBean>> {

    public final OrderCityTrackingActivity activity;

    public CityTrackingMarkerObserver(OrderCityTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<OrderLocationInfoBean> locations) {
        if (activity.aMap == null || locations == null) return;
        activity.aMap.clear();
        for (OrderLocationInfoBean info : locations) {
            MarkerOptions options = new MarkerOptions()
                    .position(info.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(info.getResId()));
            if (info.getDistance() != null) {
                options.snippet(info.getDistance());
            }
            activity.aMap.addMarker(options);
        }
    }
}

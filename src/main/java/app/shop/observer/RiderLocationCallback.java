/*
 * Turns a rider location response into map state on OrderDetailViewModel. It builds markers for
 * the send point, the receive point and, when a dispatcher is named, the rider. It then publishes
 * the marker list, a dispatcher flag and bounds covering every marker. Markers in locationList are
 * ordered send, receive, then rider if present.
 */
package app.shop.observer;

import android.text.TextUtils;

import app.net.subscriber.BaseSubscriber;
import app.ui.widget.ViewBackgroundHelper;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderLocationInfoBean;
import com.garrario.module_shop.entity.order.RiderLocationBean;

import java.util.ArrayList;

public class RiderLocationCallback extends BaseSubscriber<RiderLocationBean> {

    private final OrderDetailViewModel viewModel;

    public RiderLocationCallback(OrderDetailViewModel orderDetailViewModel) {
        this.viewModel=orderDetailViewModel;
    }

    @Override
    public void onData(RiderLocationBean riderLocationBean) {
        LatLonPoint sendPoint = new LatLonPoint(riderLocationBean.getSendLatitude(), riderLocationBean.getSendLongitude());
        LatLonPoint receiverPoint = new LatLonPoint(riderLocationBean.getReceiverLatitude(), riderLocationBean.getReceiverLongitude());
        ArrayList<OrderLocationInfoBean> locations = new ArrayList<>();
        OrderLocationInfoBean sendInfo = new OrderLocationInfoBean();
        sendInfo.setPoint(sendPoint);
        sendInfo.setResId(R.drawable.ic_get_marker);
        locations.add(sendInfo);
        OrderLocationInfoBean receiverInfo = new OrderLocationInfoBean();
        receiverInfo.setPoint(receiverPoint);
        receiverInfo.setResId(R.drawable.ic_send_marker);
        locations.add(receiverInfo);
        // the rider marker is only shown once a dispatcher is assigned
        OrderLocationInfoBean riderInfo = null;
        // TextUtils.isEmpty is true for both null and "", so either value skips the rider marker
        // and leaves riderInfo null.
        if (!TextUtils.isEmpty(riderLocationBean.getDispatcherName())) {
            riderInfo = new OrderLocationInfoBean();
            // getLag supplies the latitude and getLng the longitude.
            riderInfo.setPoint(new LatLonPoint(riderLocationBean.getLag(), riderLocationBean.getLng()));
            riderInfo.setDistance(ViewBackgroundHelper.formatDistance(riderLocationBean.getDistance(), false));
            // rider icon faces toward the receiver
            if (riderInfo.getLatLng().longitude - receiverPoint.getLongitude() > 0.0) {
                // A positive difference means the rider lies east of the receiver: 120.5 minus
                // 120.3 gives 0.2, which picks the left-facing icon. Equal longitudes pick the
                // right-facing one.
                riderInfo.setResId(R.drawable.ic_driver_left);
            } else {
                riderInfo.setResId(R.drawable.ic_driver_right);
            }
            riderInfo.setInfoIcon(riderLocationBean.getCapacityLogo());
            locations.add(riderInfo);
        }
        // Status 10 maps to 1 and any other value to 0. bindLogistics writes -1 for the
        // no-logistics case, so dispatcherStatus observers see three values.
        viewModel.dispatcherStatus.setValue(riderLocationBean.getDispatcherStatus() == 10 ? 1 : 0);
        viewModel.locationList.setValue(locations);
        // The bounds always include the two fixed points and add the rider only when present, so
        // the map fits two or three markers.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(sendInfo.getLatLng().latitude, sendInfo.getLatLng().longitude));
        builder.include(new LatLng(receiverInfo.getLatLng().latitude, receiverInfo.getLatLng().longitude));
        if (riderInfo != null) {
            builder.include(new LatLng(riderInfo.getLatLng().latitude, riderInfo.getLatLng().longitude));
        }
        viewModel.mapBounds.setValue(builder.build());
    }
}

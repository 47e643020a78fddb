/*
 * Turns a location result into a home-page request. A fix is sent to fetchHome as a
 * "longitude,latitude" string and location updates are then stopped. A failure fetches with an
 * empty location.
 */
package app.shop.cart;

import com.amap.api.location.AMapLocation;

import app.location.LocationHelper;

public class ShopLocationCallback implements LocationHelper.LocationCallback {
    public final ShopHomePresenter presenter;

    public ShopLocationCallback(ShopHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocated(AMapLocation location) {
        // Longitude comes first, so 120.15 and 30.28 give "120.15,30.28".
        StringBuilder builder = new StringBuilder();
        builder.append(location.getLongitude());
        builder.append(",");
        builder.append(location.getLatitude());
        presenter.fetchHome(builder.toString());
        // 停止定位
        presenter.locationHelper.stopLocation();
    }

    @Override
    public void onFailed() {
        // 定位失败，请求首页数据，传入空位置信息
        presenter.fetchHome("");
    }
}

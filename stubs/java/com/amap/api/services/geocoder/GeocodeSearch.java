/*
 * Stand-in for AMap search's GeocodeSearch (com.amap.api:search, served), whose answers come
 * from AMap's service, which isn't here: a point's address is the region (province, city,
 * district, township) of the nearest place the stand-in service (core.Places) knows. Answers
 * come on the main thread, as the SDK's do.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.ServiceSettings;

public final class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy();
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding: the point's address, answered to the listener with code 1000. */
    public final void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Places.Place nearest = null;
        for (Places.Place place : Places.all()) {
            if (nearest == null || place.metresFrom(point) < nearest.metresFrom(point)) {
                nearest = place;
            }
        }
        final RegeocodeAddress address = new RegeocodeAddress();
        if (nearest != null) {
            address.setProvince(nearest.province);
            address.setCity(nearest.city);
            address.setDistrict(nearest.district);
            address.setTownship(nearest.township);
            address.setFormatAddress(nearest.province + nearest.city + nearest.district + nearest.township);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

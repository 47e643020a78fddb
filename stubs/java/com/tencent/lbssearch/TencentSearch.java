// Stand-in for the Tencent web-service search SDK of the raster map era (TencentSearch 1.x, not
// served): the address look-up goes to Tencent's map service, which isn't here; a point's address
// is that of the nearest place the stand-in place service (com.amap.api.services.core.Places)
// knows within 1 km (the place picker's search range), and a failure when none is that near.
// Answers come on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

public class TencentSearch {

    /** Metres within which a known place answers for a point, the range the place picker searches. */
    private static final double RANGE_METRES = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Reverse geocoding (a point to its address). */
    public void geo2address(Geo2AddressParam param, final HttpResponseListener listener) {
        LatLonPoint point = new LatLonPoint(param.getLocation().lat, param.getLocation().lng);
        Places.Place nearest = null;
        for (Places.Place place : Places.all()) {
            if (nearest == null || place.metresFrom(point) < nearest.metresFrom(point)) {
                nearest = place;
            }
        }
        final Geo2AddressResultObject answer = new Geo2AddressResultObject();
        if (nearest != null && nearest.metresFrom(point) <= RANGE_METRES) {
            answer.message = "query ok";
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.address = nearest.province + nearest.city + nearest.district + nearest.address;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (answer.result == null) {
                    listener.onFailure(-1, "no place near the point", null);
                } else {
                    listener.onSuccess(200, answer);
                }
            }
        });
    }
}

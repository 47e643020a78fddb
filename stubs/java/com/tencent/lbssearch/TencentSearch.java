// Stand-in for the Tencent web-service search SDK of the raster map era (TencentSearch 1.x, not
// served): the address look-up goes to Tencent's map service, which isn't here, so every request
// is answered on the main thread with a failure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;

public class TencentSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Reverse geocoding (a point to its address). */
    public void geo2address(Geo2AddressParam param, final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(-1, "map search service unavailable", null);
            }
        });
    }
}

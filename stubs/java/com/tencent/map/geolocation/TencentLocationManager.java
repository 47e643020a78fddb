// Stand-in for the Tencent location SDK (native; see TencentLocation): the device's location
// service. There is no positioning here: listeners are registered and removed, and no fix ever
// arrives.
package com.tencent.map.geolocation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final List<TencentLocationListener> listeners = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0 when the listener is registered. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    /** No fix was ever made. */
    public TencentLocation getLastKnownLocation() {
        return null;
    }
}

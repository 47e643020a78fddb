// Stand-in for the Tencent location SDK (native; see TencentLocation): the device's location
// service. It answers a registered listener with the phone's own last known fix, the newest one
// among android's LocationManager providers, or with an error code when location isn't allowed or
// there is no fix. Answers come on the main thread, at once and then every request interval until
// the listener is removed.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {

    private static final int ERROR_PERMISSION = 1;
    private static final int ERROR_NO_FIX = 404;

    private static TencentLocationManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** One manager for the app. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Returns 0 when the listener is registered. */
    public synchronized int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        if (!listeners.containsKey(listener)) {
            Runnable locate = new Runnable() {
                @Override
                public void run() {
                    main.postDelayed(this, request.getInterval());
                    if (!hasPermission()) {
                        listener.onLocationChanged(null, ERROR_PERMISSION, "缺少定位权限");
                        return;
                    }
                    TencentLocation fix = getLastKnownLocation();
                    if (fix == null) {
                        listener.onLocationChanged(null, ERROR_NO_FIX, "定位失败，手机没有可用的位置");
                    } else {
                        listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                    }
                }
            };
            listeners.put(listener, locate);
            main.post(locate);
        }
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Runnable locate = listeners.remove(listener);
        if (locate != null) {
            main.removeCallbacks(locate);
        }
    }

    /** The phone's newest last known fix, or null when location isn't allowed or there is none. */
    public TencentLocation getLastKnownLocation() {
        if (!hasPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest == null ? null : new Fix(newest);
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** A fix of the phone's location service. */
    private static final class Fix implements TencentLocation {

        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public long getTime() {
            return location.getTime();
        }
    }
}

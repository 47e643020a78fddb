/*
 * Stand-in for the AMap 3D map SDK's MapView (com.amap.api:3dmap, served): the real view renders
 * with native code that does not run on the JVM. This plain view keeps the lifecycle calls and
 * hands out an AMap whose map engine draws nothing: markers and settings are accepted, and the
 * engine keeps what the map's callers rely on: my-location activates the map's location source
 * (the location it hands back is the map's my-location), and a camera move takes the camera to its new
 * position and is reported to the camera listener as finished, on the main thread as the SDK
 * does. The SDK's other classes (AMap, UiSettings, CameraUpdateFactory, LatLng, MarkerOptions,
 * ...) are the served ones.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MapView extends FrameLayout implements BaseMapView {

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap((IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(),
                    new Class<?>[]{IAMap.class}, new Engine()));
        }
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void loadWorldVectorMap(boolean load) {
    }

    /** The map's engine: my-location, the camera and its listener; its other parts do nothing. */
    static final class Engine implements InvocationHandler, LocationSource.OnLocationChangedListener {
        private final Handler main = new Handler(Looper.getMainLooper());
        private LocationSource source;
        private boolean myLocationEnabled;
        private Location myLocation;
        private AMap.OnCameraChangeListener cameraListener;
        private CameraPosition camera;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "setLocationSource":
                    if (myLocationEnabled && source != null) {
                        source.deactivate();
                    }
                    source = (LocationSource) args[0];
                    if (myLocationEnabled && source != null) {
                        source.activate(this);
                    }
                    return null;
                case "setMyLocationEnabled":
                    boolean enabled = (Boolean) args[0];
                    if (enabled != myLocationEnabled && source != null) {
                        if (enabled) {
                            source.activate(this);
                        } else {
                            source.deactivate();
                        }
                    }
                    myLocationEnabled = enabled;
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                case "getMyLocation":
                    return myLocation;
                case "setOnCameraChangeListener":
                    cameraListener = (AMap.OnCameraChangeListener) args[0];
                    return null;
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    Object last = args[args.length - 1];
                    move(((CameraUpdate) args[0]).getCameraUpdateFactoryDelegate(),
                            last instanceof AMap.CancelableCallback ? (AMap.CancelableCallback) last : null);
                    return null;
                default:
                    return nothing(IAMap.class, proxy, method, args);
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }

        /** The camera goes to the update's position (a bounds' centre), keeping what it leaves unset. */
        private void move(AbstractCameraUpdateMessage update, final AMap.CancelableCallback callback) {
            CameraPosition now = camera != null ? camera : new CameraPosition(new LatLng(0, 0), 0, 0, 0);
            CameraPosition to = update.cameraPosition;
            LatLngBounds bounds = update.bounds;
            final CameraPosition moved;
            if (to != null && to.target != null) {
                moved = new CameraPosition(to.target, keep(to.zoom, now.zoom), keep(to.tilt, now.tilt),
                        keep(to.bearing, now.bearing));
            } else if (bounds != null) {
                moved = new CameraPosition(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2), now.zoom, now.tilt, now.bearing);
            } else {
                moved = now;
            }
            camera = moved;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraListener != null) {
                        cameraListener.onCameraChange(moved);
                        cameraListener.onCameraChangeFinish(moved);
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            });
        }

        private static float keep(float value, float now) {
            return Float.isNaN(value) ? now : value;
        }
    }

    /** A map engine part that does nothing: zero, false, "", another such part, or null. */
    static Object engine(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> nothing(type, proxy, method, args));
    }

    private static Object nothing(Class<?> type, Object proxy, Method method, Object[] args) {
        Class<?> r = method.getReturnType();
        switch (method.getName()) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return type.getSimpleName() + " stand-in";
            default:
                break;
        }
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == short.class) return (short) 0;
        if (r == byte.class) return (byte) 0;
        if (r == char.class) return (char) 0;
        if (r == String.class) return "";
        if (r == UiSettings.class) return new UiSettings((IUiSettings) engine(IUiSettings.class));
        if (r.isInterface()) return engine(r);
        return null;
    }
}

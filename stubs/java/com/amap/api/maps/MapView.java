/*
 * Stand-in for the AMap 3D map SDK's MapView (com.amap.api:3dmap, served): the real view renders
 * with native code that does not run on the JVM. This plain view keeps the lifecycle calls and
 * hands out an AMap whose map engine is a null object: camera moves, markers and settings are
 * accepted and nothing is drawn. The SDK's other classes (AMap, UiSettings, CameraUpdateFactory,
 * LatLng, MarkerOptions, ...) are the served ones.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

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
            map = new AMap((IAMap) engine(IAMap.class));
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

    /** A map engine part that does nothing: zero, false, "", another such part, or null. */
    static Object engine(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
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
        });
    }
}

/*
 * Stand-in for AMap location's AMapLocationListener (com.amap.api:location, which needs AMap's
 * servers): where AMapLocationClient hands its fixes and failures.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

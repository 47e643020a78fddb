/*
 * Stand-in for AMap location's AMapLocation (com.amap.api:location, which needs AMap's servers):
 * a fix as android's Location, with its error code (0 for a fix) and error text, and how it was
 * had. Its address parts come from AMap's servers, which aren't here: they are those of the
 * nearest place the stand-in place service (com.amap.api.services.core.Places) knows within 1 km
 * of the fix, as the Tencent look-up answers, and empty when none is that near.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL = 6;
    /** Metres within which a known place names the fix. */
    private static final double RANGE_METRES = 1000;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** The phone's fix, and whether satellites or the network gave it. */
    public AMapLocation(Location fix) {
        super(fix);
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_CELL;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    /** The nearest known place within RANGE_METRES of the fix, or null. */
    private Places.Place place() {
        if (errorCode != LOCATION_SUCCESS) {
            return null;
        }
        LatLonPoint point = new LatLonPoint(getLatitude(), getLongitude());
        Places.Place nearest = null;
        for (Places.Place place : Places.all()) {
            if (place.metresFrom(point) <= RANGE_METRES && (nearest == null || place.metresFrom(point) < nearest.metresFrom(point))) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** The known places are all in China. */
    public String getCountry() {
        return place() == null ? "" : "中国";
    }

    public String getCity() {
        Places.Place place = place();
        return place == null ? "" : place.city;
    }

    public String getAddress() {
        Places.Place place = place();
        return place == null ? "" : place.province + place.city + place.district + place.address;
    }
}

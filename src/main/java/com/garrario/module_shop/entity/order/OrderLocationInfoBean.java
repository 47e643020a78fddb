/*
 * Holds a map marker's distance label, icon and position, and converts the stored AMap services
 * point into a maps LatLng on request.
 */
package com.garrario.module_shop.entity.order;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class OrderLocationInfoBean {
    private String distance;
    private String infoIcon;
    private LatLonPoint point;
    private int resId;

    public String getDistance() {
        return distance;
    }

    public String getInfoIcon() {
        return infoIcon;
    }

    /**
     * Builds a new LatLng on every call from point's latitude and longitude, so it throws
     * NullPointerException if setPoint was never called with a non-null point.
     */
    public LatLng getLatLng() {
        return new LatLng(point.getLatitude(),point.getLongitude());
    }

    public LatLonPoint getPoint(){
        return  point;
    }

    public int getResId() {
        return resId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setInfoIcon(String infoIcon) {
        this.infoIcon = infoIcon;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

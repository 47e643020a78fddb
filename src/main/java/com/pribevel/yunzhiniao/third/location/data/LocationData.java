package com.pribevel.yunzhiniao.third.location.data;

import java.io.Serializable;

/**
 * A location the user picked on the location page, handed back as the "location" extra for a
 * location chat message: its coordinates and the place's name (poi).
 */
public class LocationData implements Serializable {
    private double lat;
    private double lng;
    private String poi;

    public LocationData(double lat, double lng, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }
}

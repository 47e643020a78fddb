package com.garrario.module_shop.entity.address;

import java.io.Serializable;

/**
 * A place found by the map search on the address chooser. It travels back to the address form
 * as the "addressBean" extra. provice, city and adname are the province, city and district names;
 * cityName holds the place's short description and distance the formatted distance text.
 */
public class AddressChooseListBean implements Serializable {
    private String addressTitle;
    private String provice;
    private String city;
    private String adname;
    private String cityName;
    private String distance;
    private double latitude;
    private double longitude;

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

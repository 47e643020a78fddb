/*
 * Holds one delivery-tracking snapshot as a plain getter/setter bean. It carries a lag/lng
 * coordinate pair next to the send and receiver coordinate pairs, the distance as text, and the
 * dispatcher, capacity and store contact details.
 */
package com.garrario.module_shop.entity.order;

public class RiderLocationBean {

    /**
     * distance is stored as text, not a number, so any arithmetic on it needs the caller to parse
     * it first.
     */
    private String distance;
    private double receiverLatitude;
    private String capacityLogo;
    private String capacityName;
    private String dispatcherName;
    private String dispatcherPhone;
    /**
     * dispatcherStatus is a bare int code with no values defined here; an unset status reads as 0.
     */
    private int dispatcherStatus;
    /**
     * lag and lng form a third coordinate pair beside the send and receiver pairs. Because every
     * coordinate is a primitive double, an unset one reads 0.0 and cannot be told apart from a
     * real zero.
     */
    private double lag;
    private double lng;
    private double receiverLongitude;
    private double sendLatitude;
    private double sendLongitude;
    private String storePhone;

    public String getCapacityLogo() {
        return capacityLogo;
    }

    public String getCapacityName() {
        return capacityName;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public int getDispatcherStatus() {
        return dispatcherStatus;
    }

    public String getDistance() {
        return distance;
    }

    public double getLag() {
        return lag;
    }

    public double getLng() {
        return lng;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public double getSendLatitude() {
        return sendLatitude;
    }

    public double getSendLongitude() {
        return sendLongitude;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setCapacityLogo(String capacityLogo) {
        this.capacityLogo = capacityLogo;
    }

    public void setCapacityName(String capacityName) {
        this.capacityName = capacityName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public void setDispatcherStatus(int dispatcherStatus) {
        this.dispatcherStatus = dispatcherStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLag(double lag) {
        this.lag = lag;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setReceiverLatitude(double receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public void setReceiverLongitude(double receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public void setSendLatitude(double sendLatitude) {
        this.sendLatitude = sendLatitude;
    }

    public void setSendLongitude(double sendLongitude) {
        this.sendLongitude = sendLongitude;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }
}

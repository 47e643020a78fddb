/*
 * Groups the values for an order header: two int fields that read 0 until set, and two Strings, an
 * icon URL and a phone number, that read null until set; the setters store values unchecked.
 */
package com.garrario.module_shop.entity.order;

public class OrderHeadBean {

    private int defaultImg;
    private int headText;
    private String iconUrl;
    private String phoneNumber;

    public int getDefaultImg() {
        return defaultImg;
    }

    public int getHeadText() {
        return headText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setHeadText(int headText) {
        this.headText = headText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

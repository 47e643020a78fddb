/*
 * Plain data holder for one nearby store, with a getter and setter per field and no logic of its
 * own.
 */
package com.garrario.module_shop.entity.nearby;

/**
 * @desc 附近门店Bean
 */
public class NearbyStoreBean {
  /**
   * Distance is kept as a String, exactly as set, with no numeric parsing or formatting here.
   */
  private String distance;
  private String location;
  /**
   * A primitive, so it reads false until set; the accessor follows the boolean "is" naming rather
   * than "get".
   */
  private boolean recentlyBought;
  private String regionRemark;
  private String shopImage;
  private String storeAddress;
  /**
   * The store id is a String here, unlike the long ids used by the category beans.
   */
  private String storeId;
  private String storeName;
  private String telephone;

  public String getDistance() {
    return distance;
  }

  public String getLocation() {
    return location;
  }

  public String getRegionRemark() {
    return regionRemark;
  }

  public String getShopImage() {
    return shopImage;
  }

  public String getStoreAddress() {
    return storeAddress;
  }

  public String getStoreId() {
    return storeId;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getTelephone() {
    return telephone;
  }

  public boolean isRecentlyBought() {
    return recentlyBought;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setRecentlyBought(boolean recentlyBought) {
    this.recentlyBought = recentlyBought;
  }

  public void setRegionRemark(String regionRemark) {
    this.regionRemark = regionRemark;
  }

  public void setShopImage(String shopImage) {
    this.shopImage = shopImage;
  }

  public void setStoreAddress(String storeAddress) {
    this.storeAddress = storeAddress;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }
}

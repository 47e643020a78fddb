/*
 * Holds one store's brand, organisation, location, contact and type details as plain fields with
 * getters and setters, with no logic or checks. Most values are strings left null when unset,
 * while orgId and shopType are primitives that default to 0.
 */
package cn.brimetec.chat.kit.moment.bean;

public class StoreInfo {

    /**
     * Identifiers such as brandId and storeId are strings while orgId is a long, so each must be
     * compared in its own form.
     */
    private String brandId; //品牌id
    /**
     *品牌名称
     *
     * */
    private String brandName; //品牌名称
    /**
     *
     高德定位
     ***/
    private String location; //高德定位
    /**
     *
     组织机构id
     ***/
    private long orgId; //组织机构id
    /**
     *
     组织机构名称
     ***/
    private String orgName; //组织机构名称
    /**
     *
     私域 （直接点，分销点，自定义渠道）
     ***/
    private String privateDomain; //私域 （直接点，分销点，自定义渠道）
    /**
     *
     区域维护描述
     ***/
    private String regionRemark; //区域维护描述
    /**
     *
     店铺区域编码
     ***/
    private String shopArea; //店铺区域编码
    /**
     *
     店铺图片
     ***/
    private String shopImage; //店铺图片
    /**
     *
     1直营，2加盟
     ***/
    private int shopType; //1直营，2加盟
    /**
     *
     店铺地址
     ***/
    private String storeAddress; //店铺地址
    /**
     *
     店铺id
     ***/
    private String storeId; //店铺id
    /**
     *
     店铺名称
     ***/
    private String storeName; //店铺名称
    /**
     *
     客服电话
     ***/
    private String telephone; //客服电话


    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returned as the stored string; nothing here parses it into coordinates.
     */
    public String getLocation() {
        return location;
    }

    /**
     * Returns 0 when no value was set, since the field is a primitive long.
     */
    public long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getRegionRemark() {
        return regionRemark;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopImage() {
        return shopImage;
    }

    /**
     * Returns 0 when unset, which is neither 1 nor 2, so a check for those two codes alone leaves
     * it unhandled.
     */
    public int getShopType() {
        return shopType;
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

    /**
     * Returned as stored, with no formatting or validation.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Any long is accepted, and a stored 0 cannot be told apart from a value that was never set.
     */
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setRegionRemark(String regionRemark) {
        this.regionRemark = regionRemark;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    /**
     * Accepts any int; nothing here restricts it to 1 or 2.
     */
    public void setShopType(int shopType) {
        this.shopType = shopType;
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

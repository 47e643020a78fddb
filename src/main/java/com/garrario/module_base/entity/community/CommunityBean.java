/*
 * Holds one community's details as plain mutable properties with no validation or logic: each
 * getter returns its field as stored and each setter overwrites it, so unset strings read as null,
 * unset numbers as 0 and isManage as false.
 */
package com.garrario.module_base.entity.community;

public class CommunityBean {

    private String brandId;
    private int brandType;
    private String cityName;
    private String communityId;
    private String icon;
    /**
     * Read with isIsManage and written with setIsManage; both accessor names keep the field's own
     * "is" prefix.
     */
    private boolean isManage;
    /**
     * Backs the getName and setName pair; no accessor uses the name orgName.
     */
    private String orgName;
    private String orgId;
    private String phone;
    private String provinceName;
    /**
     * Plain int with no range check, so negative values pass through unchanged.
     */
    private int totalNum;
    private String type;

    public String getBrandId() {
        return brandId;
    }

    public int getBrandType() {
        return brandType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns orgName, so a value stored through setName comes back here; there is no separate
     * name field.
     */
    public String getName() {
        return orgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getType() {
        return type;
    }

    public boolean isIsManage() {
        return isManage;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }

    public void setName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}

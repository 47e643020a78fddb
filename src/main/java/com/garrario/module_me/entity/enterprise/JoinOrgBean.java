/*
 * Describes one organization or brand the user has joined or applied to, with its ids, names,
 * location, icon, open state and membership state. Only the city and province getters guard
 * against null; every other getter returns the stored value as is.
 */
package com.garrario.module_me.entity.enterprise;

public class JoinOrgBean {

    /** 退出状态  待审核*/
    public static final int QUIT_STATE_AUDITING = 2;

    /**
     * brandState : 关闭 1  开启 2
     * orgState : 关闭 1  开启 2
     */

    private String brandId;
    /**
     * brandState and orgState are ints, so an unset one reads 0, which matches neither 1 nor 2.
     */
    private int brandState;
    private String cityName;
    private String icon;
    private String orgId;
    private String orgName;
    private int orgState;
    private String privateDomain;
    private String provinceName;
    /**
     * 激活 0 待审核 1 /申请退出[组织] 2 / [审核通过后就 脱离了该组织（状态：3）] 3 已驳回[组织] 4
     */
    private int state;
    /**
     * 品牌 brand 组织 org
     */
    private String type;

    public String getBrandId() {
        return brandId;
    }

    public int getBrandState() {
        return brandState;
    }

    /**
     * Returns "" for a missing city, so string concatenation with it never yields "null".
     */
    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgState() {
        return orgState;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    /**
     * state is an int, so an unset value reads 0, the same as the first listed code. A missing
     * state cannot be told apart from that code.
     */
    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandState(int brandState) {
        this.brandState = brandState;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgState(int orgState) {
        this.orgState = orgState;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}

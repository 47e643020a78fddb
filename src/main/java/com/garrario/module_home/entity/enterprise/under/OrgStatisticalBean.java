/*
 * Holds organisation-wide totals for cities, members, organisations and stores as strings. The
 * values pass through unparsed and may be null or non-numeric, so callers must convert them before
 * any arithmetic.
 */
package com.garrario.module_home.entity.enterprise.under;

public class OrgStatisticalBean {

    /**
     * Each count is a String rather than a number, so a value that was never set comes back as
     * null, not zero.
     */
    private String totalCityNum;
    private String totalMemberNum;
    private String totalOrganizationalNum;
    private String storeNum;

    public String getTotalCityNum() {
        return totalCityNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getTotalOrganizationalNum() {
        return totalOrganizationalNum;
    }

    public void setTotalCityNum(String totalCityNum) {
        this.totalCityNum = totalCityNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setTotalOrganizationalNum(String totalOrganizationalNum) {
        this.totalOrganizationalNum = totalOrganizationalNum;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }
}

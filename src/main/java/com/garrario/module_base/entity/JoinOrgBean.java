/*
 * Describes one organization: a type string, an icon address, the org id, its name and its private
 * domain. All five are strings passed through plain accessors with no checks.
 */
package com.garrario.module_base.entity;

public class JoinOrgBean {
    /**
     * type : BRAND
     * icon : 头像地址
     * orgId : 1111
     * orgName : 组织名称
     * privateDomain : 私域名
     */

    private String type;
    private String icon;
    /**
     * Kept as a String although the sample shows a number, so ids are compared as text. Together
     * with privateDomain, it fits the two String arguments of the EnterHomeParam(orgId,
     * privateDomain) constructor.
     */
    private String orgId;
    private String orgName;
    private String privateDomain;

    public String getIcon() {
        return icon;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getType() {
        return type;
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

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setType(String type) {
        this.type = type;
    }
}

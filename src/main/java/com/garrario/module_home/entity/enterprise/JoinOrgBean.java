/*
 * Carries an organization's icon, id, name, private domain and type as plain strings, each read
 * and written through its own getter and setter; every field stays null until set, and nothing is
 * validated or converted.
 */
package com.garrario.module_home.entity.enterprise;

public class JoinOrgBean {
    private String icon;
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

    /**
     * Declared after the accessors but still an ordinary field; getType and setType read and write
     * it, so its position in the class changes nothing.
     */
    private String type;
}

package com.garrario.module_base.entity;

/**
 * An organisation suggested while typing its name.
 */
public class SearchBean {
    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}

package com.garrario.module_home.entity.enterprise;

/**
 * An organisation under the current one, offered in the enterprise popup by its name.
 */
public class UnderOrgBean {
    private String orgName;

    public String getOrgName() {
        return orgName;
    }
}

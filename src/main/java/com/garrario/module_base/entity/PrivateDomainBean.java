/*
 * Holds one domain entry as three strings: a name, a host and a type code. PrivateDomainListBean
 * compares the type code with its TYPE_ constants to choose which host to return.
 */
package com.garrario.module_base.entity;

public class PrivateDomainBean {


    /**
     * proj_name : 机构基地
     * proj_type : 10
     */

    private String proj_name;
    private String proj_host;
    private String proj_type;

    public String getProj_host() {
        return proj_host;
    }

    public String getProj_name() {
        return proj_name;
    }

    public String getProj_type() {
        return proj_type;
    }

    public void setProj_host(String proj_host) {
        this.proj_host = proj_host;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public void setProj_type(String proj_type) {
        this.proj_type = proj_type;
    }
}

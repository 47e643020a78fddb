package com.garrario.module_home.data.pojo;

/**
 * An organisation found under a group by the join search. orgId -1 marks the local "nothing
 * found" row.
 */
public class SearchOrgsUnderGroup {
    private long orgId;
    private String orgName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}

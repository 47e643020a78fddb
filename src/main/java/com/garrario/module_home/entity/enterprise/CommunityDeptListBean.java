package com.garrario.module_home.entity.enterprise;

/**
 * A department of a community.
 */
public class CommunityDeptListBean {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}

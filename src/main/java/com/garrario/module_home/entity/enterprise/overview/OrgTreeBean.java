/*
 * Carries a single sub-department name for an organisation tree node, through one plain getter and
 * setter.
 */
package com.garrario.module_home.entity.enterprise.overview;

/**
 * 组织架构树
 */
public class OrgTreeBean{

    private String subDeptName;

    public String getSubDeptName() {
        return subDeptName;
    }

    public void setSubDeptName(String subDeptName) {
        this.subDeptName = subDeptName;
    }

}

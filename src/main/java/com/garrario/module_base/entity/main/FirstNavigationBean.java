/*
 * Holds one navigation entry as plain get/set properties: a name, a type, an organization id, a
 * nav id, and interest and selection flags. The boolean getters follow the isIsX naming.
 */
package com.garrario.module_base.entity.main;

public class FirstNavigationBean {

    private boolean isHasInterested,isSelect;
    private String name,type;
    private long orgId;
    private int navId;

    /**
     * Only the name is set here; the flags start false, type null, and both ids 0 until their
     * setters run.
     */
    public FirstNavigationBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getNavId() {
        return navId;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getType() {
        return type;
    }

    public boolean isIsHasInterested() {
        return isHasInterested;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsHasInterested(boolean isHasInterested) {
        this.isHasInterested = isHasInterested;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

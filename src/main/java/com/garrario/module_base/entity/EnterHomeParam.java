/*
 * Carries the arguments for entering the home view: an org id, an optional private domain, a
 * refresh flag and an OrgParam. Each constructor sets a subset of these. Fields it leaves out stay
 * null, or false for isRefresh.
 */
package com.garrario.module_base.entity;

public class EnterHomeParam {
   private String orgId;
   private String privateDomain;
   /**
    * Public and settable through setOrgParam. The other three fields have no setters, so they are
    * fixed once the constructor runs.
    */
   public OrgParam orgParam;

   private boolean isRefresh = false;

    public EnterHomeParam(boolean isRefresh, String orgId) {
        this.orgId = orgId;
        this.isRefresh = isRefresh;
    }

    public EnterHomeParam(String orgId) {
        this.orgId = orgId;
    }

    public EnterHomeParam(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public EnterHomeParam(boolean isRefresh, String orgId, String privateDomain) {
        this.isRefresh = isRefresh;
        this.orgId = orgId;
        this.privateDomain = privateDomain;
    }

    public EnterHomeParam(String orgId, String privateDomain) {
        this.orgId = orgId;
        this.privateDomain = privateDomain;
    }

    public OrgParam getOrgParam() {
        return orgParam;
    }

    public void setOrgParam(OrgParam orgParam) {
        this.orgParam = orgParam;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }
}

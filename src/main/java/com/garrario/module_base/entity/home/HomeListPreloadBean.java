/*
 * Carries a home bean, a second-level navigation bean, an organization id and a type string as
 * plain get/set properties, with no checks.
 */
package com.garrario.module_base.entity.home;

public class HomeListPreloadBean {
    private HomeBean homeBean;
    private SecondNavigationBean mSecondNavBean;
    /**
     * Defaults to 0 until setOrgId is called; the reference fields start as null.
     */
    private long orgId;
    private String type;
    public HomeBean getHomeBean() {
        return homeBean;
    }

    public long getOrgId() {
        return orgId;
    }

    public SecondNavigationBean getSecondNavBean() {
        return mSecondNavBean;
    }

    public String getType() {
        return type;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSecondNavBean(SecondNavigationBean secondNavBean) {
        mSecondNavBean = secondNavBean;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds four menu groups, base, commonUse, communityApplication and shop, each a list of MenuBean
 * stored as given.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class UserSectionBean {

    /**
     * Every list is null until its setter runs, and setters keep the caller's list itself rather
     * than a copy, so later changes to it show here.
     */
    private List<MenuBean> base;
    private List<MenuBean> commonUse;
    private List<MenuBean> communityApplication;
    private List<MenuBean> shop;

    public List<MenuBean> getBase() {
        return base;
    }

    public List<MenuBean> getCommonUse() {
        return commonUse;
    }

    public List<MenuBean> getCommunityApplication() {
        return communityApplication;
    }

    public List<MenuBean> getShop() {
        return shop;
    }

    public void setBase(List<MenuBean> base) {
        this.base = base;
    }

    public void setCommonUse(List<MenuBean> commonUse) {
        this.commonUse = commonUse;
    }

    public void setCommunityApplication(List<MenuBean> communityApplication) {
        this.communityApplication = communityApplication;
    }

    public void setShop(List<MenuBean> shop) {
        this.shop = shop;
    }
}

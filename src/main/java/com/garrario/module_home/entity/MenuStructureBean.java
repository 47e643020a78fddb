/*
 * Holds an organisational menu structure: a list of OrganizationalStructureMenusBean entries,
 * three totals kept as strings, and lead and treeSelectList as untyped Object values. Each member
 * only stores or returns one field. Nothing computes the totals from the menu list, so the counts
 * and the list can disagree if they are set separately.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class MenuStructureBean {
    /**
     * Typed as Object, so its shape is not fixed here, and readers must check the runtime type
     * before casting.
     */
    private Object lead;

    public void setLead(Object lead) {
        this.lead = lead;
    }

    public void setOrganizationalStructureMenus(List<OrganizationalStructureMenusBean> organizationalStructureMenus) {
        this.organizationalStructureMenus = organizationalStructureMenus;
    }

    public void setTotalCityNum(String totalCityNum) {
        this.totalCityNum = totalCityNum;
    }

    public void setTotalMemberNum(String totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setTotalOrganizationalNum(String totalOrganizationalNum) {
        this.totalOrganizationalNum = totalOrganizationalNum;
    }

    public void setTreeSelectList(Object treeSelectList) {
        this.treeSelectList = treeSelectList;
    }

    public Object getLead() {
        return lead;
    }

    public List<OrganizationalStructureMenusBean> getOrganizationalStructureMenus() {
        return organizationalStructureMenus;
    }

    public String getTotalCityNum() {
        return totalCityNum;
    }

    public String getTotalMemberNum() {
        return totalMemberNum;
    }

    public String getTotalOrganizationalNum() {
        return totalOrganizationalNum;
    }

    public Object getTreeSelectList() {
        return treeSelectList;
    }

    private List<OrganizationalStructureMenusBean> organizationalStructureMenus;
    /**
     * The totals are strings, so any arithmetic needs the caller to parse them. A null or
     * non-numeric value fails at that parse, not here.
     */
    private String totalCityNum;
    private String totalMemberNum;
    private String totalOrganizationalNum;
    /**
     * Untyped like lead, so the same runtime check is needed before use.
     */
    private Object treeSelectList;

    /**
     * Each menu entry pairs an int menuType with a String type. The two are independent fields,
     * and this class never checks that they agree.
     */
    public static class OrganizationalStructureMenusBean {
        private int menuId;
        private int menuType;
        private String name;
        private String type;

        public int getMenuId() {
            return menuId;
        }

        public int getMenuType() {
            return menuType;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

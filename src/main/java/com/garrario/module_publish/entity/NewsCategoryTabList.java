/*
 * Holds one organisation's navigation categories: a current list of tabs and a further "more"
 * list, both of CurrentTopNavCatListBean, plus an org id and a title. Each accessor reads or
 * writes one field directly.
 */
package com.garrario.module_publish.entity;

import java.util.List;

public class NewsCategoryTabList {

    private String orgId;
    private String title;
    /**
     * Both lists use the same element type, so an entry can be moved between them without
     * conversion.
     */
    private List<CurrentTopNavCatListBean> currentTopNavCatList;
    private List<CurrentTopNavCatListBean> moreTopNavCatList;

    public List<CurrentTopNavCatListBean> getCurrentTopNavCatList() {
        return currentTopNavCatList;
    }

    public List<CurrentTopNavCatListBean> getMoreTopNavCatList() {
        return moreTopNavCatList;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrentTopNavCatList(List<CurrentTopNavCatListBean> currentTopNavCatList) {
        this.currentTopNavCatList = currentTopNavCatList;
    }

    public void setMoreTopNavCatList(List<CurrentTopNavCatListBean> moreTopNavCatList) {
        this.moreTopNavCatList = moreTopNavCatList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One category tab. Its accessor names differ from the fields: classSort maps to sort, and
     * name maps to typeName.
     */
    public static class CurrentTopNavCatListBean {

        private int sort;
        private String id;
        private String typeName;
        private int navId;
        private String orgId;
        private String userState;
        /**
         * This class has no setter for it, so a newly constructed instance reports isFix() as
         * true.
         */
        private int isFix;

        public int getClassSort() {
            return sort;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return typeName;
        }

        public int getNavId() {
            return navId;
        }

        public String getOrgId() {
            return orgId;
        }

        /**
         * Returns true only when the stored value is 0; any other value gives false.
         */
        public boolean isFix(){
            return isFix==0;
        }

        public String getUserState() {
            return userState;
        }

        public void setClassSort(int classSort) {
            this.sort = classSort;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.typeName = name;
        }

        public void setNavId(int navId) {
            this.navId = navId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }
    }
}

/*
 * Holds a navigation category list: an org id, a title, and two lists of the same entry type, one
 * for the current top navigation and one for more categories. Accessors are plain, with no copying
 * or validation, so each list stays null until it is set. Each entry carries the navId,
 * communityId and orgId that NewsTypeFragment puts into its request maps.
 */
package com.garrario.module_publish.entity;

import java.util.List;

public class NewsClassList {

    private String orgId;
    private String title;
    private List<CurrentTopNavCatListBean> currentTopNavCatList;
    private List<CurrentTopNavCatListBean> moreTopNavCatList;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CurrentTopNavCatListBean> getCurrentTopNavCatList() {
        return currentTopNavCatList;
    }

    public void setCurrentTopNavCatList(List<CurrentTopNavCatListBean> currentTopNavCatList) {
        this.currentTopNavCatList = currentTopNavCatList;
    }

    public List<CurrentTopNavCatListBean> getMoreTopNavCatList() {
        return moreTopNavCatList;
    }

    public void setMoreTopNavCatList(List<CurrentTopNavCatListBean> moreTopNavCatList) {
        this.moreTopNavCatList = moreTopNavCatList;
    }

    /**
     * One navigation category. Some accessor names differ from their fields: sort is read and
     * written through getClassSort and setClassSort, and typeName through getName and setName.
     */
    public static class CurrentTopNavCatListBean {

        private String id;
        private int sort;
        private String typeName;
        /**
         * Stored as an int, so a missing value reads as 0.
         */
        private int navId;
        private String userState;
        private String communityId;
        private String orgId;
        /**
         * Defaults to 0 when never set, which isFix() reports as true.
         */
        private int isFix;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * There is no getSort; callers use this name for the sort order.
         */
        public int getClassSort(){
            return sort;
        }


        /**
         * Returns typeName; the matching setter is setName.
         */
        public String getName() {
            return typeName;
        }

        public void setName(String typeName) {
            this.typeName = typeName;
        }

        public int getNavId() {
            return navId;
        }

        public void setNavId(int navId) {
            this.navId = navId;
        }

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setClassSort(int sort){
            this.sort=sort;
        }

        /**
         * True only when the isFix field equals 0. Any other value, for example 1, gives false.
         */
        public boolean isFix(){
            return this.isFix == 0;
        }
    }
}

/*
 * Models a group of leaders that share one level. It holds that level label, an int sort value and
 * a list of per-person entries. Each entry is a nested bean with description text, an image
 * reference, a position and a name, the last two each in two variants. Both types only store and
 * return what their setters receive: no ordering by sort is applied here, and the list comes back
 * as the same reference that was set.
 */
package com.garrario.module_home.entity.enterprise.overview;

import java.util.List;

public class GroupLeaderBean {

    private String leaderLevel;
    private int sort;
    /**
     * Null until setOrgLeaderInfoRespVos runs, so callers iterating it must check for null first.
     */
    private List<OrgLeaderInfoRespVosBean> orgLeaderInfoRespVos;

    public String getLeaderLevel() {
        return leaderLevel;
    }

    public List<OrgLeaderInfoRespVosBean> getOrgLeaderInfoRespVos() {
        return orgLeaderInfoRespVos;
    }

    public int getSort() {
        return sort;
    }

    public void setLeaderLevel(String leaderLevel) {
        this.leaderLevel = leaderLevel;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setOrgLeaderInfoRespVos(List<OrgLeaderInfoRespVosBean> orgLeaderInfoRespVos) {
        this.orgLeaderInfoRespVos = orgLeaderInfoRespVos;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static, so entries can be created without an outer GroupLeaderBean instance.
     */
    public static class OrgLeaderInfoRespVosBean {

        private String descrip;
        private String image;
        private String position;
        private String positionEn;
        /**
         * Typed Object, unlike the outer int sort, so it may hold any value or null; callers must
         * check its type before treating it as a number.
         */
        private Object sort;
        private String userName;
        private String userNameEn;

        public String getDescrip() {
            return descrip;
        }

        public String getImage() {
            return image;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionEn() {
            return positionEn;
        }

        public Object getSort() {
            return sort;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNameEn() {
            return userNameEn;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionEn(String positionEn) {
            this.positionEn = positionEn;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNameEn(String userNameEn) {
            this.userNameEn = userNameEn;
        }
    }
}

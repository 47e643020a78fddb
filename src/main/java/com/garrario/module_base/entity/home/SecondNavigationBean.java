/*
 * Describes a second-level navigation state: an org id and type, a certification flag, and
 * JoinOrgBean entries held in indexAddCommunityList. The outer privateDomain is kept as raw text
 * and decoded only when read, while each JoinOrgBean keeps its own privateDomain undecoded.
 */
package com.garrario.module_base.entity.home;

import com.garrario.module_base.entity.PrivateDomainListBean;

import java.util.List;

public class SecondNavigationBean {
    private String type;
    private String orgId;
    /**
     * A boolean here, while HomeBean carries an int certificationStatus for its own certification
     * state.
     */
    private boolean isCertification;
    private List<JoinOrgBean> indexAddCommunityList;
    private String privateDomain;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
    }

    public List<JoinOrgBean> getIndexAddCommunityList() {
        return indexAddCommunityList;
    }

    public void setIndexAddCommunityList(List<JoinOrgBean> indexAddCommunityList) {
        this.indexAddCommunityList = indexAddCommunityList;
    }

    // privateDomain is stored as raw JSON; only its "interface" value is exposed
    public String getPrivateDomain() {
        // Parses the stored text again on every call through PrivateDomainListBean.toList, so
        // passing this result back to setPrivateDomain replaces the raw text with only the
        // extracted value.
        return PrivateDomainListBean.toList(privateDomain).getInterface();
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    /**
     * Each entry keeps isSelect and isManage as independent flags, both false until set; nothing
     * here limits selection to one entry across the list.
     */
    public static class JoinOrgBean {

        private String gname;
        private String icon;
        private String orgId;
        private boolean isSelect;
        private boolean isManage;
        private String privateDomain;

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isManage() {
            return isManage;
        }

        public void setManage(boolean manage) {
            isManage = manage;
        }

        /**
         * Unlike the outer getter, this returns the stored text unchanged.
         */
        public String getPrivateDomain() {
            return privateDomain;
        }

        public void setPrivateDomain(String privateDomain) {
            this.privateDomain = privateDomain;
        }
    }

}

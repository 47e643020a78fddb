/*
 * Models subordinate organisations as a root Org plus a separate org count, where each Org can
 * hold child Orgs and so forms a tree. Most fields are plain values, but three display flags start
 * as true. Nothing here checks orgCount against the number of nodes in the tree.
 */
package com.garrario.module_home.entity.enterprise.under;

import java.util.List;

/**
 * 下属机构数据
 */
public class AffiliatesBean {
    private Org org;
    /**
     * Set on its own; it is not derived from, or checked against, the nodes under org.
     */
    private int orgCount;

    public Org getOrg() {
        return org;
    }

    public int getOrgCount() {
        return orgCount;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

    public static class Org{
        private String brandId;
        private String domain;
        private int level;
        private String orgId;
        private String orgName;
        private int storeCount;
        /**
         * These three display flags start true, so a node built without touching them shows its
         * store, its org type and its divider. Only an explicit setter call turns one off.
         */
        private boolean showStore = true;
        private boolean showOrgType = true;
        private boolean showDivider = true;
        /**
         * Defaults to false; the accessor pair isHeadQuarter/setHeadQuarter drops the field's is
         * prefix.
         */
        private boolean isHeadQuarter;
        /**
         * Child nodes of the same type; may be null for a leaf. The getter returns this stored
         * list itself, so changes made through it affect this node.
         */
        private List<Org> orgs;

        public String getBrandId() {
            return brandId;
        }

        public String getDomain() {
            return domain;
        }

        public int getLevel() {
            return level;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public boolean isShowStore() {
            return showStore;
        }

        public boolean isShowOrgType() {
            return showOrgType;
        }

        public boolean isShowDivider() {
            return showDivider;
        }

        public boolean isHeadQuarter() {
            return isHeadQuarter;
        }

        public List<Org> getOrgs() {
            return orgs;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
        }

        public void setShowStore(boolean showStore) {
            this.showStore = showStore;
        }

        public void setShowOrgType(boolean showOrgType) {
            this.showOrgType = showOrgType;
        }

        public void setHeadQuarter(boolean headQuarter) {
            isHeadQuarter = headQuarter;
        }

        public void setOrgs(List<Org> orgs) {
            this.orgs = orgs;
        }

        public void setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
        }
    }
}

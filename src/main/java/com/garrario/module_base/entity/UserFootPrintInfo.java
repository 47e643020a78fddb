/*
 * Groups a user's entries into two lists, brandDivide and orgDivide, each made of nested
 * DivideBean records. The outer class only stores and returns the lists. Each DivideBean carries
 * per-entry ids, names, icons, a domain string, type codes and a show-right flag.
 */
package com.garrario.module_base.entity;

import java.util.List;

public class UserFootPrintInfo {


    /**
     * Lists are kept by reference and are null until set, so callers must handle null as well as
     * empty before iterating.
     */
    private List<DivideBean> brandDivide;
    private List<DivideBean> orgDivide;

    public List<DivideBean> getBrandDivide() {
        return brandDivide;
    }

    public List<DivideBean> getOrgDivide() {
        return orgDivide;
    }

    public void setBrandDivide(List<DivideBean> brandDivide) {
        this.brandDivide = brandDivide;
    }

    public void setOrgDivide(List<DivideBean> orgDivide) {
        this.orgDivide = orgDivide;
    }

    /**
     * Static nested, so instances are created without an outer UserFootPrintInfo.
     */
    public static class DivideBean {

        /**
         * brandId is a String while orgId and userId are longs; converting between them needs
         * explicit parsing or formatting.
         */
        private String brandId;
        private String brandLogo;
        private String brandName;
        private String icon;
        /**
         * infoType, orgState and type hold codes whose values this class does not define; the ints
         * read 0 and the string null when unset.
         */
        private int infoType;
        private long orgId;
        private String orgName;
        private int orgState;
        /**
         * pcIcon and icon are independent values; neither getter falls back to the other.
         */
        private String pcIcon;
        private String privateDomain;
        private String type;
        private long userId;
        private boolean isShowRight;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getIcon() {
            return icon;
        }

        public int getInfoType() {
            return infoType;
        }

        public long getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public int getOrgState() {
            return orgState;
        }

        public String getPcIcon() {
            return pcIcon;
        }

        public String getPrivateDomain() {
            return privateDomain;
        }

        public String getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * The field is isShowRight but its accessors are isShowRight() and setShowRight(boolean),
         * so code looking for a setter named setIsShowRight finds none.
         */
        public boolean isShowRight() {
            return isShowRight;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOrgState(int orgState) {
            this.orgState = orgState;
        }

        public void setPcIcon(String pcIcon) {
            this.pcIcon = pcIcon;
        }

        public void setPrivateDomain(String privateDomain) {
            this.privateDomain = privateDomain;
        }

        public void setShowRight(boolean showRight) {
            isShowRight = showRight;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }



    }
}

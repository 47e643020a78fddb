/*
 * Holds a plain set of values: a hint, two int bounds named maxLenth and minLenth, platfromName,
 * regular, and a list of nested OrgInfoListBean entries, each with six String fields. Every
 * accessor reads or writes its field directly, with no checks, defaults or copies, so callers
 * share the very list they pass in and get back.
 */
package com.garrario.module_base.entity.main;

import java.util.List;

public class LabelKanBean {

    private String hint;
    /**
     * Left at 0 until setMaxLenth is called; nothing here keeps it at or above minLenth, which
     * also starts at 0.
     */
    private int maxLenth;
    private int minLenth;
    private String platfromName;
    private String regular;
    /**
     * Null until setOrgInfoList runs; the getter hands back this same list object, so a change a
     * caller makes to it is seen by every other holder of the bean.
     */
    private List<OrgInfoListBean> orgInfoList;

    public String getHint() {
        return hint;
    }

    public int getMaxLenth() {
        return maxLenth;
    }

    public int getMinLenth() {
        return minLenth;
    }

    public List<OrgInfoListBean> getOrgInfoList() {
        return orgInfoList;
    }

    public String getPlatfromName() {
        return platfromName;
    }

    public String getRegular() {
        return regular;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    public void setMinLenth(int minLenth) {
        this.minLenth = minLenth;
    }

    public void setOrgInfoList(List<OrgInfoListBean> orgInfoList) {
        this.orgInfoList = orgInfoList;
    }

    public void setPlatfromName(String platfromName) {
        this.platfromName = platfromName;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    /**
     * Static nested, so it can be built and filled without any LabelKanBean; all six fields stay
     * null until their setters are called.
     */
    public static class OrgInfoListBean {

        private String img;
        private String orgId;
        private String privateDomain;
        private String recommendId;
        private String recommendName;
        private String type;

        public String getImg() {
            return img;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPrivateDomain() {
            return privateDomain;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getRecommendName() {
            return recommendName;
        }

        public String getType() {
            return type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPrivateDomain(String privateDomain) {
            this.privateDomain = privateDomain;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setRecommendName(String recommendName) {
            this.recommendName = recommendName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

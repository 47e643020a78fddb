/*
 * Aggregates the data for an enterprise home screen: organization info, a list of top banners, a
 * menu holding two lists, and five component blocks (activity, interflow, notice, news, brand
 * show), each kept as its own bean. Every field is set and read through plain accessors with no
 * validation, so any part that is never set stays null. The nested IndexKingKongMenuRespVoBean has
 * getters but no setters. IndexOrgInfoBean holds the organization's display and status fields.
 */
package com.garrario.module_base.entity.home;

import java.util.List;

public class EnterpriseHomeBean {

    private IndexOrgInfoBean indexOrgInfo;
    private List<TopBannerBean> indexBannerInfoList;
    private IndexKingKongMenuRespVoBean indexKingKongMenuRespVo;

    /**
     * Each of the five component blocks below is a separate bean; InterFlowBean and NewsBean trim
     * their lists to three items when read, the others return their data as stored.
     */
    private ActivityBean componentActivityRespVo;
    private InterFlowBean componentInterFlowRespVo;
    private NoticeInfoBean componentNoticeInfoRespVo;
    private NewsBean componentNewsRespVo;
    private OrgTopicBean brandShowRespVo;

    public NewsBean getComponentNewsRespVo() {
        return componentNewsRespVo;
    }

    public ActivityBean getComponentActivityRespVo() {
        return componentActivityRespVo;
    }

    public InterFlowBean getComponentInterFlowRespVo() {
        return componentInterFlowRespVo;
    }

    public IndexKingKongMenuRespVoBean getIndexKingKongMenuRespVo() {
        return indexKingKongMenuRespVo;
    }

    public IndexOrgInfoBean getIndexOrgInfo() {
        return indexOrgInfo;
    }

    public List<TopBannerBean> getIndexBannerInfoList() {
        return indexBannerInfoList;
    }

    public NoticeInfoBean getComponentNoticeInfoRespVo() {
        return componentNoticeInfoRespVo;
    }

    public OrgTopicBean getBrandShowRespVo() {
        return brandShowRespVo;
    }

    public void setBrandShowRespVo(OrgTopicBean brandShowRespVo) {
        this.brandShowRespVo = brandShowRespVo;
    }

    public void setComponentActivityRespVo(ActivityBean componentActivityRespVo) {
        this.componentActivityRespVo = componentActivityRespVo;
    }

    public void setComponentInterFlowRespVo(InterFlowBean componentInterFlowRespVo) {
        this.componentInterFlowRespVo = componentInterFlowRespVo;
    }

    public void setComponentNewsRespVo(NewsBean componentNewsRespVo) {
        this.componentNewsRespVo = componentNewsRespVo;
    }


    public void setComponentNoticeInfoRespVo(NoticeInfoBean componentNoticeInfoRespVo) {
        this.componentNoticeInfoRespVo = componentNoticeInfoRespVo;
    }

    public void setIndexBannerInfoList(List<TopBannerBean> indexBannerInfoList) {
        this.indexBannerInfoList = indexBannerInfoList;
    }

    public void setIndexKingKongMenuRespVo(IndexKingKongMenuRespVoBean indexKingKongMenuRespVo) {
        this.indexKingKongMenuRespVo = indexKingKongMenuRespVo;
    }

    public void setIndexOrgInfo(IndexOrgInfoBean indexOrgInfo) {
        this.indexOrgInfo = indexOrgInfo;
    }



    /**
     * Holds two lists of HorizontalKingListBean, a fixed list and a regular one; with no setters,
     * nothing in this class assigns them, so they stay null unless filled by direct field access.
     */
    public static class IndexKingKongMenuRespVoBean {
        private List<HorizontalKingListBean> indexFixKingKongList;
        private List<HorizontalKingListBean> indexKingKongList;

        public List<HorizontalKingListBean> getIndexFixKingKongList() {
            return indexFixKingKongList;
        }

        public List<HorizontalKingListBean> getIndexKingKongList() {
            return indexKingKongList;
        }
    }




    /**
     * Organization summary: certification status as an int, a community name with app and PC
     * icons, two ids, a type string and an add flag, all plain accessors.
     */
    public static class IndexOrgInfoBean {

        /**
         * An int, so it reads 0 when never set, like every unset int field here.
         */
        private int certificationStatus;
        private String communityIcon;
        private String communityName;
        private String orgId;
        /**
         * The field and both of its accessors use the rooId spelling, so any property-name mapping
         * must use that same spelling.
         */
        private String rooId;
        private String type;
        private String pcCommunityIcon;
        /**
         * Boolean named isHasAdd whose accessors are isIsHasAdd and setIsHasAdd, so bean-style
         * introspection sees the property as isHasAdd.
         */
        private boolean isHasAdd;

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public String getCommunityIcon() {
            return communityIcon;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPcCommunityIcon() {
            return pcCommunityIcon;
        }

        public String getRooId() {
            return rooId;
        }

        public String getType() {
            return type;
        }

        public boolean isIsHasAdd() {
            return isHasAdd;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public void setCommunityIcon(String communityIcon) {
            this.communityIcon = communityIcon;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setIsHasAdd(boolean isHasAdd) {
            this.isHasAdd = isHasAdd;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPcCommunityIcon(String pcCommunityIcon) {
            this.pcCommunityIcon = pcCommunityIcon;
        }

        public void setRooId(String rooId) {
            this.rooId = rooId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}

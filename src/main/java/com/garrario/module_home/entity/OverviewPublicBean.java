/*
 * Wraps a list of overview sections. Each inner-class element carries a name, an int contentType
 * and four payload slots for the organization tree, profile, leaders and contacts. Nothing here
 * links contentType to which slot is filled.
 */
package com.garrario.module_home.entity;

import com.garrario.module_base.entity.GroupLeaderBean;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;
import com.garrario.module_home.entity.enterprise.overview.GroupProfileBean;
import com.garrario.module_home.entity.enterprise.overview.OrgTreeBean;

import java.util.List;

/**
 * 发展历程 | 组建架构 | 组建概况 | 领导班子
 */
public class OverviewPublicBean {

    /**
     * The list field is public, so it can be read or replaced directly as well as through the
     * accessors.
     */
    public List<OrgSurveyListRespVos> orgSurveyListRespVos;

    public List<OrgSurveyListRespVos> getOrgSurveyListRespVos() {
        return orgSurveyListRespVos;
    }

    public void setOrgSurveyListRespVos(List<OrgSurveyListRespVos> orgSurveyListRespVos) {
        this.orgSurveyListRespVos = orgSurveyListRespVos;
    }

    /**
     * A non-static inner class, so code outside OverviewPublicBean can create one only through an
     * existing outer instance, as outer.new OrgSurveyListRespVos().
     */
    public class OrgSurveyListRespVos{

        private List<OrgTreeBean> architectureRespVos;
        private String name;
        private GroupProfileBean briefIntroductionRespVo;
        private List<GroupLeaderBean> orgLeaderLevelRespVo;
        private List<ContactBean> connectionRespVos;
        private int contentType;

        /**
         * Accessor names differ from field names. Contact us maps to connectionRespVos, group
         * leader to orgLeaderLevelRespVo, organization to architectureRespVos, and group profile
         * to briefIntroductionRespVo. As a result, field-based and property-based serialization
         * use different keys.
         */
        public List<ContactBean> getContactUs() {
            return connectionRespVos;
        }

        public int getContentType() {
            return contentType;
        }

        public List<GroupLeaderBean> getGroupLeader() {
            return orgLeaderLevelRespVo;
        }
        public String getName() {
            return name;
        }

        public List<OrgTreeBean> getOrganization() {
            return architectureRespVos;
        }

        public void setContactUs(List<ContactBean> linkInformation) {
            this.connectionRespVos = linkInformation;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setGroupLeader(List<GroupLeaderBean> groupLeader) {
            this.orgLeaderLevelRespVo = groupLeader;
        }
        public void setName(String name) {
            this.name = name;
        }

        public void setOrganization(List<OrgTreeBean> organization) {
            this.architectureRespVos = organization;
        }

        public GroupProfileBean getGroupProfile() {
            return briefIntroductionRespVo;
        }

        public void setGroupProfile(GroupProfileBean briefIntroductionRespVo) {
            this.briefIntroductionRespVo = briefIntroductionRespVo;
        }
    }
}

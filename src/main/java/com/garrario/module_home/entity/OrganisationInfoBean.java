/*
 * Groups three lists for an organisation: CommunityBranchListBean, ManageTypeInfoListBean and
 * OrganisationTypeInfoListBean entries. It is the nested organisationInfo of CommunityJoinBean.
 * Each list is null until its setter runs, and the setters keep the caller's list reference, so
 * later changes to that list show through the getters.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class OrganisationInfoBean {

    private List<CommunityBranchListBean> communityBranchList;
    private List<ManageTypeInfoListBean> manageTypeInfoList;
    private List<OrganisationTypeInfoListBean> organisationTypeInfoList;

    public List<CommunityBranchListBean> getCommunityBranchList() {
        return communityBranchList;
    }

    public List<ManageTypeInfoListBean> getManageTypeInfoList() {
        return manageTypeInfoList;
    }

    public List<OrganisationTypeInfoListBean> getOrganisationTypeInfoList() {
        return organisationTypeInfoList;
    }

    public void setCommunityBranchList(List<CommunityBranchListBean> communityBranchList) {
        this.communityBranchList = communityBranchList;
    }

    public void setManageTypeInfoList(List<ManageTypeInfoListBean> manageTypeInfoList) {
        this.manageTypeInfoList = manageTypeInfoList;
    }

    public void setOrganisationTypeInfoList(List<OrganisationTypeInfoListBean> organisationTypeInfoList) {
        this.organisationTypeInfoList = organisationTypeInfoList;
    }
}

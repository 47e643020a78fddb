/*
 * Holds the data for a join-organization page: company and organization names and ids, a phone, an
 * agreement address, an int organisation value and a nested info tree. The tree runs from
 * OrganisationInfoBean to a list of organisation types. Each type holds a list of admin manage
 * types and a list of identity types, and each identity type holds department and post lists. All
 * nested classes are static, so each can be built without a parent instance. Every getter returns
 * its field unchanged, so an absent list stays null.
 */
package com.garrario.module_home.entity.enterprise;

import java.util.List;

public class JoinOrgPageBean {

    /**
     * This agreementWebUrl is separate from the one inside OrganisationInfoBean, and setting one
     * leaves the other untouched.
     */
    private String agreementWebUrl;
    private String companyId;
    private String companyName;
    private String orgId;
    private String orgName;
    /**
     * A plain int that defaults to 0, and this class attaches no meaning to its values.
     */
    private int organisation;
    /**
     * Null until set. Callers reaching into the tree must check each level, since no getter
     * supplies an empty default.
     */
    private OrganisationInfoBean organisationInfo;
    private String phone;

    public String getAgreementWebUrl() {
        return agreementWebUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrganisation() {
        return organisation;
    }

    public OrganisationInfoBean getOrganisationInfo() {
        return organisationInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setAgreementWebUrl(String agreementWebUrl) {
        this.agreementWebUrl = agreementWebUrl;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrganisation(int organisation) {
        this.organisation = organisation;
    }

    public void setOrganisationInfo(OrganisationInfoBean organisationInfo) {
        this.organisationInfo = organisationInfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class OrganisationInfoBean {

        private String agreementWebUrl;
        /**
         * Organisation type entries, each with its own admin manage types and identity types.
         */
        private List<OrganisationTypeInfoListBean> organisationTypeInfoList;

        public String getAgreementWebUrl() {
            return agreementWebUrl;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this object.
         */
        public List<OrganisationTypeInfoListBean> getOrganisationTypeInfoList() {
            return organisationTypeInfoList;
        }

        public void setAgreementWebUrl(String agreementWebUrl) {
            this.agreementWebUrl = agreementWebUrl;
        }

        public void setOrganisationTypeInfoList(List<OrganisationTypeInfoListBean> organisationTypeInfoList) {
            this.organisationTypeInfoList = organisationTypeInfoList;
        }

        public static class OrganisationTypeInfoListBean {

            private List<ApplyAdminManageTypeList> applyAdminManageTypeList;
            private List<IdentityTypeInfoListBean> identityTypeInfoList;
            private String name;
            /**
             * type is a plain int that reads 0 when unset, so an explicit 0 cannot be told apart
             * from a missing value.
             */
            private int type;

            public List<ApplyAdminManageTypeList> getApplyAdminManageTypeList() {
                return applyAdminManageTypeList;
            }

            public List<IdentityTypeInfoListBean> getIdentityTypeInfoList() {
                return identityTypeInfoList;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setApplyAdminManageTypeList(List<ApplyAdminManageTypeList> applyAdminManageTypeList) {
                this.applyAdminManageTypeList = applyAdminManageTypeList;
            }

            public void setIdentityTypeInfoList(List<IdentityTypeInfoListBean> identityTypeInfoList) {
                this.identityTypeInfoList = identityTypeInfoList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Its fields are public as well as wrapped by accessors, so direct writes skip the
             * setters, and both paths reach the same storage.
             */
            public static class ApplyAdminManageTypeList {
                public int manageType;
                public String manageTypeName;

                public int getManageType() {
                    return manageType;
                }

                public String getManageTypeName() {
                    return manageTypeName;
                }

                public void setManageType(int manageType) {
                    this.manageType = manageType;
                }

                public void setManageTypeName(String manageTypeName) {
                    this.manageTypeName = manageTypeName;
                }
            }

            public static class IdentityTypeInfoListBean {

                /**
                 * Department and post lists for this identity type, both null until set.
                 */
                private List<CommunityDeptListBean> communityDeptList;
                private List<CommunityPostListBean> communityPostList;
                /**
                 * An int id, the same type as identityTypeId in JoinOrgParam, so it can be copied
                 * across without conversion.
                 */
                private int identityTypeId;
                private String name;
                private int type;

                public List<CommunityDeptListBean> getCommunityDeptList() {
                    return communityDeptList;
                }

                public List<CommunityPostListBean> getCommunityPostList() {
                    return communityPostList;
                }

                public int getIdentityTypeId() {
                    return identityTypeId;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public void setCommunityDeptList(List<CommunityDeptListBean> communityDeptList) {
                    this.communityDeptList = communityDeptList;
                }

                public void setCommunityPostList(List<CommunityPostListBean> communityPostList) {
                    this.communityPostList = communityPostList;
                }

                public void setIdentityTypeId(int identityTypeId) {
                    this.identityTypeId = identityTypeId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}

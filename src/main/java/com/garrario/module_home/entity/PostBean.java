/*
 * Holds one user's post details: province, city and community ids, department and post choices
 * with custom names, identity card front and reverse strings, identity type, admin values, phone
 * settings, organisation values and a list of CommunityBranchIdsBean entries. Each setter in
 * PostBean and its nested class returns this, so values can be set in one chained expression such
 * as new PostBean().setUserId(a).setPostId(3).setIsAdmin(0). Nothing is validated. Unset strings
 * stay null and unset ints stay 0, except isAdmin and adminType, which start at 1 and -1.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class PostBean {
    private String cityId;
    private String communityId;
    private String customDeptName;
    private String customPostName;
    /**
     * deptId and postId are ints, while cityId, provinceId and communityId are strings, so ids
     * taken from string-typed beans must be parsed before they are set here.
     */
    private int    deptId;
    private String identityCardFront;
    private String identityCardReverse;
    private int    identityType;
    /**
     * Starts at 1, not 0, so a new PostBean reports isAdmin 1 until setIsAdmin changes it.
     */
    private int    isAdmin =  1 ;
    private int    isPublicPhone;
    private String linkPhone;
    /**
     * Stored as an int, so a value from a long such as CommunityJoinBean.organisationId must be
     * narrowed, and any id above 2147483647 changes value when cast.
     */
    private int     organisation;
    private String organisationType;
    private int     postId;
    private String provinceId;
    private String schoolCertificate;
    private String userId;
    private String userName;
    /**
     * Starts at -1, which separates a bean where setAdminType was never called from one explicitly
     * set to 0.
     */
    private int adminType = -1;

    public int getAdminType() {
        return adminType;
    }

    /**
     * Returns this like the other setters, so it can sit anywhere in a chain. Call order does not
     * matter because each setter touches only its own field.
     */
    public PostBean setAdminType(int adminType) {
        this.adminType = adminType;
        return this;
    }

    /**
     * Stays null, not empty, until setCommunityBranchIds is called.
     */
    private List<CommunityBranchIdsBean> communityBranchIds;


    public String getCityId() {
        return cityId;
    }

    public PostBean setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public String getCommunityId() {
        return communityId;
    }

    public PostBean setCommunityId(String communityId) {
        this.communityId = communityId;
        return this;
    }

    public String getCustomDeptName() {
        return customDeptName;
    }

    public PostBean setCustomDeptName(String customDeptName) {
        this.customDeptName = customDeptName;
        return this;
    }

    public String getCustomPostName() {
        return customPostName;
    }

    public PostBean setCustomPostName(String customPostName) {
        this.customPostName = customPostName;
        return this;
    }

    public int getDeptId() {
        return deptId;
    }

    public PostBean setDeptId(int deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public PostBean setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
        return this;
    }

    public String getIdentityCardReverse() {
        return identityCardReverse;
    }

    public PostBean setIdentityCardReverse(String identityCardReverse) {
        this.identityCardReverse = identityCardReverse;
        return this;
    }

    public int getIdentityType() {
        return identityType;
    }

    public PostBean setIdentityType(int identityType) {
        this.identityType = identityType;
        return this;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public PostBean setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }

    public int getIsPublicPhone() {
        return isPublicPhone;
    }

    /**
     * Takes any int without checking, so the caller decides which values are meaningful.
     */
    public PostBean setIsPublicPhone(int isPublicPhone) {
        this.isPublicPhone = isPublicPhone;
        return this;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public PostBean setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
        return this;
    }

    public int getOrganisation() {
        return organisation;
    }

    public PostBean setOrganisation(int organisation) {
        this.organisation = organisation;
        return this;
    }

    public String getOrganisationType() {
        return organisationType;
    }

    public PostBean setOrganisationType(String organisationType) {
        this.organisationType = organisationType;
        return this;
    }

    public int getPostId() {
        return postId;
    }

    public PostBean setPostId(int postId) {
        this.postId = postId;
        return this;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public PostBean setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public String getSchoolCertificate() {
        return schoolCertificate;
    }

    public PostBean setSchoolCertificate(String schoolCertificate) {
        this.schoolCertificate = schoolCertificate;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public PostBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public PostBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public List<CommunityBranchIdsBean> getCommunityBranchIds() {
        return communityBranchIds;
    }

    /**
     * Stores the given list itself, so adding to that list afterwards changes what
     * getCommunityBranchIds returns.
     */
    public PostBean setCommunityBranchIds(List<CommunityBranchIdsBean> communityBranchIds) {
        this.communityBranchIds = communityBranchIds;
        return this;
    }

    /**
     * One branch entry with brand, commerce and company post ids, the matching custom post names,
     * a company name and an id, all strings. Its setters also return this, so entries can be built
     * in one chain.
     */
    public static class CommunityBranchIdsBean {
        private String brandPostId;
        private String commercePostId;
        private String companyName;
        private String companyPostId;
        private String customBrandPostName;
        private String customCommercePostName;
        private String customCompanyPostName;
        private String id;

        public String getBrandPostId() {
            return brandPostId;
        }

        public CommunityBranchIdsBean setBrandPostId(String brandPostId) {
            this.brandPostId = brandPostId;
            return this;
        }

        public String getCommercePostId() {
            return commercePostId;
        }

        public CommunityBranchIdsBean setCommercePostId(String commercePostId) {
            this.commercePostId = commercePostId;
            return this;
        }

        public String getCompanyName() {
            return companyName;
        }

        public CommunityBranchIdsBean setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public String getCompanyPostId() {
            return companyPostId;
        }

        public CommunityBranchIdsBean setCompanyPostId(String companyPostId) {
            this.companyPostId = companyPostId;
            return this;
        }

        public String getCustomBrandPostName() {
            return customBrandPostName;
        }

        public CommunityBranchIdsBean setCustomBrandPostName(String customBrandPostName) {
            this.customBrandPostName = customBrandPostName;
            return this;
        }

        public String getCustomCommercePostName() {
            return customCommercePostName;
        }

        public CommunityBranchIdsBean setCustomCommercePostName(String customCommercePostName) {
            this.customCommercePostName = customCommercePostName;
            return this;
        }

        public String getCustomCompanyPostName() {
            return customCompanyPostName;
        }

        public CommunityBranchIdsBean setCustomCompanyPostName(String customCompanyPostName) {
            this.customCompanyPostName = customCompanyPostName;
            return this;
        }

        public String getId() {
            return id;
        }

        public CommunityBranchIdsBean setId(String id) {
            this.id = id;
            return this;
        }
    }
}

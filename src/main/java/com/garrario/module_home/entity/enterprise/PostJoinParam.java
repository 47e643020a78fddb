/*
 * Holds the values of a request to join a post. It covers organisation, department, post, identity
 * documents, brands, contact phone, user name and several selection-type codes. Most int fields
 * start at -1, equal to UNDEFINE, to mark "not chosen". Setters come in two styles. The void ones
 * must be called as separate statements, while the rest return this, so calls chain on one
 * instance, for example new PostJoinParam().setOrgId(a).setDeptId(b).setUserName(c). No field is
 * validated or copied on the way in or out.
 */
package com.garrario.module_home.entity.enterprise;

import java.util.List;

/**
 * 岗位加入入参
 */

public class PostJoinParam {
    /**
     * The value -1 equals the initial value of most int fields here, so a field still at UNDEFINE
     * was never set.
     */
    public static final int UNDEFINE = -1;//未定义
    //机构类别
    public static final int COMPANY_TYPE_GROUP = 0;//多商户/集团
    /**
     * These codes match the note on typeId: multi-merchant is 0 and single merchant is 1.
     */
    public static final int COMPANY_TYPE_SINGLE = 1;//单商户
    //身份类别
    public static final int IDENTITY_MANAGE = 0;//管理人员
    /**
     * IDENTITY_MANAGE_IN_SINGLE below also has the value 0, so a stored 0 cannot show which of the
     * two constants a caller meant.
     */
    public static final int IDENTITY_STAFF = 1;//员工
    //独资企业下的身份类别
    public static final int IDENTITY_MANAGE_IN_SINGLE = 0;//管理人员
    //自定义岗位
    public static final int JOB_CUSTOM = -2;//自定义岗位
    //申请人身份
    public static final int APPLICANT_TYPE_LEGAL_IDENTITY = 0;//法人身份
    public static final int APPLICANT_TYPE_NOT_LEGAL_IDENTITY = 1;//非法人身份
    //部门
    public static final int DEPARTMENT_SELECT = 0;//请选择一级部门
    public static final int DEPARTMENT_CUSTOM = 1;//自定义部门
    //职位
    public static final int JOB_TYPE_SELECT = 0;//请选择职位
    /**
     * Each String field stays null until its setter runs, since none has an initializer.
     */
    private String userId;
    private String orgId;//企业ID
    /**
     * The notes on deptId and postId say the ids are sent only for non-custom choices, while the
     * custom name fields carry typed-in values; the class itself does not enforce either rule.
     */
    private String deptId;//部门ID，非自定义部门传
    private String customDeptName;//自定义部门名称
    private String postId;//岗位ID,非自定义岗位传
    private String customPostName;//自定义岗位名称
    private String provinceName;//省名称
    private String cityName;//市名称
    private String areaName;//区名称
    private String orgName;//企业名称
    private String orgShotName;//企业简称
    private String orgAddress;//企业地址
    private String linkPhone;//企业公开联系电话
    /**
     * These start at -1 rather than 0 because 0 is a valid code for several of them, and an unset
     * field must not read as the first option.
     */
    private int companyManageType = -1;//独资下的管理形态
    private int typeId = -1;//机构类别，单商户：1，多商户：0
    private int identityTypeId = -1;//0：法人身份， 1：非法人身份
    /**
     * Kept as an int rather than a boolean so that -1 can mean the question was not answered,
     * separate from a yes or a no.
     */
    private int isPublicPhone = -1;//是否公开手机号
    private int organisation = -1;//是否有机构
    private int industryType = -1;//行业类别
    private int applyType = -1;//申请方式
    private String legalCertificate;//营业执照
    private String identityCardFront;//身份证正面
    private String identityCardReverse;//身份证反面
    private String legalIdentityCardFront;//法人身份证正面
    private String legalIdentityCardReverse;//法人身份证反面
    private String certificate;//资质证书
    /**
     * manageType uses the same 0/1 scheme as typeId and the COMPANY_TYPE constants.
     */
    private int manageType = -1;//管理形态，0：多商户/集团，1：单商户
    /**
     * Starts null, and the getter and setter pass the same list reference through without copying.
     */
    private List<AddBrandBean> brandNameList;//品牌信息集合
    private UserInfoSynchronizeBo userInfoSynchronizeBo;//内容发布信息同步
    private String userName;//姓名，员工传
    private int jobType = -1;//岗位类型
    private int identityType = -1;//身份类别，是否是员工
    /**
     * Stored separately from orgId, so setting one does not fill in the other.
     */
    private String companyId;//独资企业的ID
    private int jobSelectType = -1;//岗位选择类型
    private int branchType = -1;//部门选择类型
    /**
     * All three selection-type fields begin at -1 and get values only through their void setters.
     */
    private int branchMyType = -1;//我的部门选择类型

    public int getBranchMyType() {
        return branchMyType;
    }

    public int getBranchType() {
        return branchType;
    }

    public int getCompanyManageType() {
        return companyManageType;
    }

    public int getJobType() {
        return jobType;
    }

    public UserInfoSynchronizeBo getUserInfoSynchronizeBo() {
        return userInfoSynchronizeBo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<AddBrandBean> getBrandNameList() {
        return brandNameList;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCustomDeptName() {
        return customDeptName;
    }

    public String getCustomPostName() {
        return customPostName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public String getIdentityCardReverse() {
        return identityCardReverse;
    }

    public int getIdentityType() {
        return identityType;
    }

    public int getIdentityTypeId() {
        return identityTypeId;
    }

    public int getIndustryType() {
        return industryType;
    }

    public int getIsPublicPhone() {
        return isPublicPhone;
    }

    public int getJobSelectType() {
        return jobSelectType;
    }

    public String getLegalCertificate() {
        return legalCertificate;
    }

    public String getLegalIdentityCardFront() {
        return legalIdentityCardFront;
    }

    public String getLegalIdentityCardReverse() {
        return legalIdentityCardReverse;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public int getManageType() {
        return manageType;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShotName() {
        return orgShotName;
    }

    public int getOrganisation() {
        return organisation;
    }

    public String getPostId() {
        return postId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * This setter and the others up to setTypeId return nothing, so they cannot sit inside a chain
     * and must be called on their own.
     */
    public void setBranchMyType(int branchMyType) {
        this.branchMyType = branchMyType;
    }

    public void setBranchType(int branchType) {
        this.branchType = branchType;
    }

    public void setBrandNameList(List<AddBrandBean> brandNameList) {
        this.brandNameList = brandNameList;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setIsPublicPhone(int isPublicPhone) {
        this.isPublicPhone = isPublicPhone;
    }

    public void setJobSelectType(int jobSelectType) {
        this.jobSelectType = jobSelectType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * From here on each setter returns this same instance, not a copy. A chain such as
     * setOrgId(a).setDeptId(b) therefore builds up one object step by step.
     */
    public PostJoinParam setCompanyManageType(int companyManageType) {
        this.companyManageType = companyManageType;
        return this;
    }
    public PostJoinParam setManageType(int manageType) {
        this.manageType = manageType;
        return this;
    }

    public PostJoinParam setIdentityTypeId(int identityTypeId) {
        this.identityTypeId = identityTypeId;
        return this;
    }

    public PostJoinParam setApplyType(int applyType) {
        this.applyType = applyType;
        return this;
    }

    public PostJoinParam setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public PostJoinParam setCustomDeptName(String customDeptName) {
        this.customDeptName = customDeptName;
        return this;
    }

    public PostJoinParam setCustomPostName(String customPostName) {
        this.customPostName = customPostName;
        return this;
    }

    public PostJoinParam setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public PostJoinParam setOrgShotName(String orgShotName) {
        this.orgShotName = orgShotName;
        return this;
    }

    public PostJoinParam setCertificate(String certificate) {
        this.certificate = certificate;
        return this;
    }

    public PostJoinParam setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public PostJoinParam setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public PostJoinParam setLegalCertificate(String legalCertificate) {
        this.legalCertificate = legalCertificate;
        return this;
    }

    public PostJoinParam setLegalIdentityCardFront(String legalIdentityCardFront) {
        this.legalIdentityCardFront = legalIdentityCardFront;
        return this;
    }

    public PostJoinParam setLegalIdentityCardReverse(String legalIdentityCardReverse) {
        this.legalIdentityCardReverse = legalIdentityCardReverse;
        return this;
    }

    public PostJoinParam setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public PostJoinParam setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public PostJoinParam setOrganisation(int organisation) {
        this.organisation = organisation;
        return this;
    }

    public PostJoinParam setIndustryType(int industryType) {
        this.industryType = industryType;
        return this;
    }

    public PostJoinParam setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
        return this;
    }

    public PostJoinParam setIdentityCardReverse(String identityCardReverse) {
        this.identityCardReverse = identityCardReverse;
        return this;
    }

    public PostJoinParam setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
        return this;
    }

    public PostJoinParam setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
        return this;
    }

    public PostJoinParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public PostJoinParam setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    /**
     * The reference is stored as given, so later changes made by the caller to that object are
     * seen through this request.
     */
    public PostJoinParam setUserInfoSynchronizeBo(UserInfoSynchronizeBo userInfoSynchronizeBo) {
        this.userInfoSynchronizeBo = userInfoSynchronizeBo;
        return this;
    }

    public PostJoinParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The last setter in a chain still returns this, so the result of the whole chain is the
     * original request object.
     */
    public PostJoinParam setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }
}

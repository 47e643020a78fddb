/*
 * Holds the values of a merchant's join request. Callers fill it through setters and read it back
 * through getters, with no checks or conversion in between. The int selection fields start at -1,
 * which equals UNDEFINE. The public constants give the 0/1 codes those fields take once a choice
 * is made. Brands travel as a list of the nested AddBrandBean, each holding a Chinese name, an
 * English name and an int brand code.
 */
package com.garrario.module_home.entity.enterprise;

import java.util.List;

/**
 * 入住联盟商家入参
 */

public class MerJoinParam {
    /**
     * The value -1 matches the initial value of every int selection field, so comparing a field
     * with UNDEFINE tells whether anything has been chosen for it yet.
     */
    public static final int UNDEFINE = -1;//未定义
    //申请方式
    public static final int OP_TYPE_FROM_APP = 0;//来源于APP
    //机构类别
    public static final int COMPANY_TYPE_GROUP = 0;//多商户/集团
    /**
     * These codes match the ones noted on manageType: 0 means multi-merchant/group and 1 means
     * single merchant.
     */
    public static final int COMPANY_TYPE_SINGLE = 1;//单商户
    //申请人身份
    public static final int APPLICANT_TYPE_LEGAL_IDENTITY = 0;//法人身份
    /**
     * These codes match the ones noted on identityTypeId: 0 means legal person and 1 means not the
     * legal person.
     */
    public static final int APPLICANT_TYPE_NOT_LEGAL_IDENTITY = 1;//非法人身份
    //身份类别
    public static final int IDENTITY_MANAGE = 0;//管理人员
    /**
     * These codes are plain ints with nothing inside this class linking them to a field, so any
     * checking against them happens wherever the values are read.
     */
    public static final int IDENTITY_STAFF = 1;//员工
    //部门
    public static final int DEPARTMENT_SELECT = 0;//请选择一级部门
    /**
     * Nothing here ties these 0/1 codes to isCustomDept. The class keeps that as a separate
     * boolean, so a caller that sets one must keep the other consistent itself.
     */
    public static final int DEPARTMENT_CUSTOM = 1;//自定义部门
    //职位
    public static final int JOB_TYPE_SELECT = 0;//请选择职位
    /**
     * As with the department codes, JOB_TYPE_CUSTOM is not tied to isCustomJob, so the int code
     * and the boolean can disagree if only one is set.
     */
    public static final int JOB_TYPE_CUSTOM = 1;//自定义职位

    /**
     * These fields start at -1 rather than Java's default 0 because 0 is a real code for several
     * of them; with a default of 0, an untouched form would look like a choice had been made.
     */
    private int applyType = -1;//申请方式
    private int identityTypeId = -1;//申请人身份 0:法人身份 1:非法人身份
    private int industryType = -1;//行业类别
    private int manageType = -1;//管理形态 0:多商户/集团 1:单商户
    private int organisation = -1;//机构
    private String areaName;
    private String certificate;
    private String cityName;
    private String customDeptName;
    private String customPostName;
    private String deptId;
    private String identityCardFront;
    private String identityCardReverse;
    /**
     * A list position is never negative, so -1 stays distinguishable from any selected index,
     * including the first item at 0.
     */
    private int identityIndex = -1;//身份类别下标
    /**
     * Both flags start false, so a new instance describes a picked department and a picked job
     * until the setters say otherwise.
     */
    private boolean isCustomDept;//是否是自定义部门
    private boolean isCustomJob;//是否是自定义职位
    private boolean isMgr;
    private int staffDeptIndex = -1;//员工部门下标
    private int jobIndex = -1;//职位下标
    private String legalCertificate;
    private String legalIdentityCardFront;
    private String legalIdentityCardReverse;
    private int operationType;//操作方式，从app来就是0
    private String orgAddress;
    private String orgId;
    private String orgName;
    private String orgShotName;
    private String postId;
    private String provinceName;
    private String systemAdminPhone;
    private String userName;
    /**
     * The field starts null, not as an empty list. The getter hands back the stored reference
     * itself, so changing the returned list changes this object's brands.
     */
    private List<AddBrandBean> brandNameList;//品牌名称集合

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

    public int getIdentityIndex() {
        return identityIndex;
    }

    public int getIdentityTypeId() {
        return identityTypeId;
    }

    public int getIndustryType() {
        return industryType;
    }

    public int getJobIndex() {
        return jobIndex;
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

    public int getManageType() {
        return manageType;
    }

    public int getOperationType() {
        return operationType;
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

    public int getStaffDeptIndex() {
        return staffDeptIndex;
    }

    public String getSystemAdminPhone() {
        return systemAdminPhone;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCustomDept() {
        return isCustomDept;
    }

    public boolean isCustomJob() {
        return isCustomJob;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * The list is stored as passed, with no copy and no null check; a later change by the caller
     * shows up here too.
     */
    public void setBrandNameList(List<AddBrandBean> brandNameList) {
        this.brandNameList = brandNameList;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The setter drops the "is" prefix from its parameter but writes the isCustomDept field;
     * setCustomJob and setMgr follow the same pattern.
     */
    public void setCustomDept(boolean customDept) {
        isCustomDept = customDept;
    }

    public void setCustomDeptName(String customDeptName) {
        this.customDeptName = customDeptName;
    }

    public void setCustomJob(boolean customJob) {
        isCustomJob = customJob;
    }

    public void setCustomPostName(String customPostName) {
        this.customPostName = customPostName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public void setIdentityCardReverse(String identityCardReverse) {
        this.identityCardReverse = identityCardReverse;
    }

    public void setIdentityIndex(int identityIndex) {
        this.identityIndex = identityIndex;
    }

    public void setIdentityTypeId(int identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public void setJobIndex(int jobIndex) {
        this.jobIndex = jobIndex;
    }

    public void setLegalCertificate(String legalCertificate) {
        this.legalCertificate = legalCertificate;
    }

    public void setLegalIdentityCardFront(String legalIdentityCardFront) {
        this.legalIdentityCardFront = legalIdentityCardFront;
    }

    public void setLegalIdentityCardReverse(String legalIdentityCardReverse) {
        this.legalIdentityCardReverse = legalIdentityCardReverse;
    }

    public void setManageType(int manageType) {
        this.manageType = manageType;
    }

    public void setMgr(boolean mgr) {
        isMgr = mgr;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShotName(String orgShotName) {
        this.orgShotName = orgShotName;
    }

    public void setOrganisation(int organisation) {
        this.organisation = organisation;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStaffDeptIndex(int staffDeptIndex) {
        this.staffDeptIndex = staffDeptIndex;
    }

    public void setSystemAdminPhone(String systemAdminPhone) {
        this.systemAdminPhone = systemAdminPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 内部类 添加品牌数据
     */
    public static class AddBrandBean{
        private String chineseName;//品牌中文名称
        private String englishName;//品牌英文名称
        /**
         * The explicit 0 is the same value Java would give an int field anyway.
         */
        private int brand = 0;//品牌，默认值0

        public int getBrand() {
            return brand;
        }

        public String getChineseName() {
            return chineseName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }
    }
}

/*
 * Holds the fields of one management application as a plain bean: ids, a status code, identity
 * card image and number fields, a contact phone, organisation data, a certificate, timestamps and
 * user data. Each getter and setter stores and returns the value unchanged. Numeric fields that
 * are never set keep the Java default of 0, and reference fields stay null.
 */
package com.garrario.module_me.entity;

public class ModifyManageBean {
    private int adminApplyStatus;
    /**
     * Typed as Object, as are identityCardNo and remark, so any value type can be stored; readers
     * must check or cast what they get back.
     */
    private Object adminType;
    /**
     * communityId, orgId and userId are longs while id is an int; orgId here is numeric, unlike
     * the String orgId in ApplyRecordBean and WonderfulParam.
     */
    private long communityId;
    private String createTime;
    private int id;
    /**
     * The front and reverse identity card values are plain strings, kept apart from the
     * Object-typed card number.
     */
    private String identityCardFront;
    private Object identityCardNo;
    private String identityCardReverse;
    private String linkPhone;
    private long orgId;
    /**
     * organisation is an int and organisationType a String; both are stored as given, and nothing
     * maps one to the other.
     */
    private int organisation;
    private String organisationType;
    private Object remark;
    private String schoolCertificate;
    private String updateTime;
    private long userId;
    private String userName;

    public int getAdminApplyStatus() {
        return adminApplyStatus;
    }

    public Object getAdminType() {
        return adminType;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public Object getIdentityCardNo() {
        return identityCardNo;
    }

    public String getIdentityCardReverse() {
        return identityCardReverse;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getOrganisation() {
        return organisation;
    }

    public String getOrganisationType() {
        return organisationType;
    }

    public Object getRemark() {
        return remark;
    }

    public String getSchoolCertificate() {
        return schoolCertificate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdminApplyStatus(int adminApplyStatus) {
        this.adminApplyStatus = adminApplyStatus;
    }

    public void setAdminType(Object adminType) {
        this.adminType = adminType;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public void setIdentityCardNo(Object identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setIdentityCardReverse(String identityCardReverse) {
        this.identityCardReverse = identityCardReverse;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrganisation(int organisation) {
        this.organisation = organisation;
    }

    public void setOrganisationType(String organisationType) {
        this.organisationType = organisationType;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSchoolCertificate(String schoolCertificate) {
        this.schoolCertificate = schoolCertificate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

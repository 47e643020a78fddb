/*
 * Carries the data for joining an organisation: agreement text, name and link, an admin
 * introduction and explanation link, the organisation's id, name and nested OrganisationInfoBean,
 * a phone and a type string. Each method only stores or returns one field with no checks. Unset
 * strings and the nested bean read as null, and organisationId reads as 0.
 */
package com.garrario.module_home.entity;

public class CommunityJoinBean {
    private String adminExplainWebUrl;
    private String adminIntroduction;
    private String agreement;
    private String agreementName;
    private String agreementWebUrl;
    /**
     * Kept as a long, unlike the String ids in nested beans such as CommunityBranchListBean, so
     * callers comparing ids across beans must convert one side.
     */
    private long organisationId;
    /**
     * Root of a nested tree, since OrganisationInfoBean holds lists of branch, manage-type and
     * organisation-type entries.
     */
    private OrganisationInfoBean organisationInfo;
    private String organisationName;
    private String phone;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; this placement does not change how getType and setType behave.
     */
    private String type;

    public String getAdminExplainWebUrl() {
        return adminExplainWebUrl;
    }

    public String getAdminIntroduction() {
        return adminIntroduction;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getAgreementWebUrl() {
        return agreementWebUrl;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public OrganisationInfoBean getOrganisationInfo() {
        return organisationInfo;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setAdminExplainWebUrl(String adminExplainWebUrl) {
        this.adminExplainWebUrl = adminExplainWebUrl;
    }

    public void setAdminIntroduction(String adminIntroduction) {
        this.adminIntroduction = adminIntroduction;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setAgreementWebUrl(String agreementWebUrl) {
        this.agreementWebUrl = agreementWebUrl;
    }

    public void setOrganisationId(long organisationId) {
        this.organisationId = organisationId;
    }

    public void setOrganisationInfo(OrganisationInfoBean organisationInfo) {
        this.organisationInfo = organisationInfo;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

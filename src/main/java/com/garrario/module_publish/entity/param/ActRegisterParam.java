package com.garrario.module_publish.entity.param;

/**
 * Request body for signing up to an activity, sent as JSON: the activity id, who signs up, the
 * contact person and number, how many people (enrollment) and a remark.
 */
public class ActRegisterParam {
    private String id;
    private String userId;
    private String contacts;
    private String contactsNumber;
    private String enrollment;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * A plain data holder for one activity's details: text fields for address, contact, cover, times
 * and HTML body, integer flags and counters, and a list of participant entries. Times are stored
 * as strings and never parsed here. Apart from a few aliases and overloads, each getter and setter
 * reads or writes one field directly.
 */
package com.garrario.module_publish.entity;

import java.util.List;

public class ActivityDetailsBean {
    private String address;
    private String annex;
    private String cancellationTime;
    private String contacts;
    private String contactsNumber;
    private String cover;
    private String endTime;
    /**
     * Boxed type, unlike the other counters, so it can hold null.
     */
    private Integer enrollment;
    private String id;
    private int isEnd;
    /**
     * Boxed and may be null; getIsHangout passes that null through unchanged.
     */
    private Integer isHangout;
    private int isJoinTheOrganization;
    private int numberPeers;
    private String orgId;
    /**
     * Public, so it can be read or written directly as well as through its accessors.
     */
    public String privateHost;
    /**
     * Stored by reference; the setters keep the caller's list without copying it.
     */
    private List<ParticipateInfo> participantsRespVos;

    private String promulgatorId;
    private String registrationDeadline;
    private String reviewId;
    private String startTime;
    /**
     * state, total and verifyState are primitive ints, so they read 0 until set.
     */
    private int state;
    private String textHtml;
    private String title;
    private int total;
    private int verifyState;
    private String words;

    public String getAddress() {
        return address;
    }

    public String getAnnex() {
        return annex;
    }

    public String getCancellationTime() {
        return cancellationTime;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public String getCover() {
        return cover;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public String getId() {
        return id;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getIsEnd() {
        return isEnd;
    }

    public Integer getIsHangout() {
        return isHangout;
    }

    public int getIsJoinTheOrganization() {
        return isJoinTheOrganization;
    }

    public int getNumberPeers() {
        return numberPeers;
    }

    public String getOrgId() {
        return orgId;
    }

    public List<ParticipateInfo> getParticipantsRespVos() {
        return participantsRespVos;
    }

    /**
     * Returns the same list as getParticipantsRespVos; the two getters are interchangeable.
     */
    public List<ParticipateInfo> getPics() {
        return participantsRespVos;
    }

    public String getPrivateHost() {
        return privateHost;
    }

    public String getPromulgatorId() {
        return promulgatorId;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTextHtml() {
        return textHtml;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public String getWords() {
        return words;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public void setCancellationTime(String cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollment(Integer enrollment) {
        this.enrollment = enrollment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public void setIsHangout(Integer isHangout) {
        this.isHangout = isHangout;
    }

    public void setIsJoinTheOrganization(int isJoinTheOrganization) {
        this.isJoinTheOrganization = isJoinTheOrganization;
    }

    public void setNumberPeers(int numberPeers) {
        this.numberPeers = numberPeers;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParticipantsRespVos(List<ParticipateInfo> participantsRespVos) {
        this.participantsRespVos = participantsRespVos;
    }

    /**
     * Writes the same field as setParticipantsRespVos, so whichever setter runs last wins.
     */
    public void setPics(List<ParticipateInfo> participantsRespVos) {
        this.participantsRespVos = participantsRespVos;
    }

    public void setPrivateHost(String privateHost) {
        this.privateHost = privateHost;
    }

    public void setPromulgatorId(String promulgatorId) {
        this.promulgatorId = promulgatorId;
    }

    public void setRegistrationDeadline(String registrationDeadline) {
        this.registrationDeadline = registrationDeadline;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTextHtml(String textHtml) {
        this.textHtml = textHtml;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public void setWords(String words) {
        this.words = words;
    }

    /**
     * The int overload of setEnrollment, autoboxed into the Integer field.
     */
    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    /**
     * The Integer overload of setIsEnd; its value is unboxed into the int field.
     */
    public void setIsEnd(Integer isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * One participant entry: display name, picture string and user id, each with a plain getter
     * and setter.
     */
    public static class ParticipateInfo {
        private String name;
        private String pic;
        private String userId;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getUserId() {
            return userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

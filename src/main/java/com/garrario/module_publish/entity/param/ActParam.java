/*
 * Collects the fields of an activity being created and hands them out through getters, with two
 * setters that normalize numeric text. Most String fields start as an empty string, but
 * communityId, startTime, endTime, registrationEndTime, cancellationTime, host and localAnnex
 * start null. orgId starts at -1, isChat at 1 and width at 0. setTotal and setNumberPeers parse
 * their argument as an int and store its decimal form, and keep the old value when parsing fails.
 * toString prints 14 of the 24 fields.
 */
package com.garrario.module_publish.entity.param;

public class ActParam {
    private String communityId;
    private String userId="";
    private String userName="";
    private String type="";
    private String activityName = "";
    private String activityAddress = "";
    private String activityBackgroundImg = "";
    private String startTime;
    private String endTime;
    private String registrationEndTime;
    private String cancellationTime;
    /**
     * Held as text even though setTotal only accepts integer strings; it starts as "" and keeps
     * that until a parsable value arrives.
     */
    private String total="";
    private String numberPeers = "";
    private String contacts = "";
    private String contactsNumber = "";
    private String activitiDescribe = "";
    private String annex = "";
    /**
     * A long, yet toString prints it in quotes like the String fields, e.g. width='0' when never
     * set.
     */
    private long width;
    /**
     * Starts at -1 rather than 0, so an unset organization can be told apart from an id of 0.
     */
    private long orgId = -1;
    private String orgName = "";
    private String host;

    private int isChat=1;


    /**
     * Starts empty and is returned as stored; nothing here escapes or checks the markup.
     */
    private String textHtml = "";


    public String getActivitiDescribe() {
        return activitiDescribe;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getActivityBackgroundImg() {
        return activityBackgroundImg;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAnnex() {
        return annex;
    }

    public String getCancellationTime() {
        return cancellationTime;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHost() {
        return host;
    }

    public int getIsChat() {
        return isChat;
    }

    public String getLocalAnnex() {
        return localAnnex;
    }

    public String getNumberPeers() {
        return numberPeers;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTextHtml() {
        return textHtml;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getWidth() {
        return width;
    }

    public void setActivitiDescribe(String activitiDescribe) {
        this.activitiDescribe = activitiDescribe;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityBackgroundImg(String activityBackgroundImg) {
        this.activityBackgroundImg = activityBackgroundImg;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public void setCancellationTime(String cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public void setLocalAnnex(String localAnnex) {
        this.localAnnex = localAnnex;
    }

    /**
     * Normalizes through Integer.valueOf, so "007" becomes "7" and "+5" becomes "5". Null, empty
     * or non-numeric text, surrounding spaces, and values beyond the int range such as
     * "3000000000" all throw. In that case the stack trace is printed and numberPeers keeps its
     * previous value, which is "" if no value has ever parsed.
     */
    public void setNumberPeers(String numberPeers) {
        try {
            this.numberPeers = Integer.valueOf(numberPeers)+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTextHtml(String textHtml) {
        this.textHtml = textHtml;
    }

    /**
     * Same parse-and-store rule as setNumberPeers: "12" stays "12", "012" becomes "12", and "abc"
     * leaves total unchanged after printing the stack trace.
     */
    public void setTotal(String total) {
        try {
            this.total = Integer.valueOf(total)+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Omits userName, activityAddress, registrationEndTime, cancellationTime, orgId, orgName,
        // host, isChat, textHtml and localAnnex, so these never show in its output; null fields
        // print as the text null.
        return "ActParam{" +
                "communityId='" + communityId + '\'' +
                ", userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityBackgroundImg='" + activityBackgroundImg + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", total='" + total + '\'' +
                ", numberPeers='" + numberPeers + '\'' +
                ", contacts='" + contacts + '\'' +
                ", contactsNumber='" + contactsNumber + '\'' +
                ", activitiDescribe='" + activitiDescribe + '\'' +
                ", annex='" + annex + '\'' +
                ", width='" + width + '\'' +
                '}';
    }

    /**
     * An ordinary instance field despite sitting after the methods; it stays null until
     * setLocalAnnex is called and is independent of annex.
     */
    private String localAnnex;

}

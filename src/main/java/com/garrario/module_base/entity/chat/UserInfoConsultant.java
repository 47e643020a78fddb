/*
 * Mutable in-memory record of one consultant's profile: identity, contact details, display names,
 * portraits, a set of wl-prefixed organisation fields and several int values, all filled through
 * setters or bulk-copied from a UserInfoConsultant2 by setData. UserInfoConsultant2 has a matching
 * setData going the other way, so the two classes convert into each other field by field, with id
 * on this side paired with consultantId on the other. No setter validates its argument, so any
 * String field may be null and any number may be zero.
 */
package com.garrario.module_base.entity.chat;

public class UserInfoConsultant {
    private String address;
    private String company;
    /**
     * Int value copied unchanged to and from UserInfoConsultant2; this class gives it no meaning
     * and never reads it itself.
     */
    private int deleted;
    private String displayName;
    /**
     * Long value carried unchanged through setData in both directions; nothing here interprets or
     * converts it.
     */
    private long dt;
    private String email;
    private String extra;
    private int gender;
    /**
     * Pairs with consultantId in UserInfoConsultant2: setData here reads getConsultantId() into
     * it, and the other class's setData writes it back into consultantId.
     */
    private long id;
    private String mobile;
    private String name;
    /**
     * Carried as opaque text together with salt; this class never computes, compares or clears
     * either value, and setData copies both straight from the source.
     */
    private String passwdMd5;
    private String portrait;
    private String salt;
    private String social;
    private int type;
    private String uid;
    /**
     * The one field with no counterpart in UserInfoConsultant2, so neither setData touches it: it
     * is set only by setWlBrandId, and a record copied into the other class and back returns
     * without it.
     */
    private String wlBrandId;
    private String wlBrandName;
    private String wlEntityId;
    private String wlEntityName;
    private String wlEntityPortrait;
    /**
     * Held as text, unlike the long dt, so no date parsing or range check happens here.
     */
    private String wlLastBuyTime;
    private String wlLevel;
    private String wlName;
    private String wlOrgId;
    private String wlPrivateDomain;
    private int wlRelStatus;
    private String wlRole;

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDt() {
        return dt;
    }

    public String getEmail() {
        return email;
    }

    public String getExtra() {
        return extra;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPasswdMd5() {
        return passwdMd5;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSalt() {
        return salt;
    }

    public String getSocial() {
        return social;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getWlBrandId() {
        return wlBrandId;
    }

    public String getWlBrandName() {
        return wlBrandName;
    }

    public String getWlEntityId() {
        return wlEntityId;
    }

    public String getWlEntityName() {
        return wlEntityName;
    }

    public String getWlEntityPortrait() {
        return wlEntityPortrait;
    }

    public String getWlLastBuyTime() {
        return wlLastBuyTime;
    }

    public String getWlLevel() {
        return wlLevel;
    }

    public String getWlName() {
        return wlName;
    }

    public String getWlOrgId() {
        return wlOrgId;
    }

    public String getWlPrivateDomain() {
        return wlPrivateDomain;
    }

    public int getWlRelStatus() {
        return wlRelStatus;
    }

    public String getWlRole() {
        return wlRole;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Overwrites 28 of this object's 29 fields from user, leaving only wlBrandId unchanged. user
     * must not be null, since the first getter call would throw NullPointerException before
     * anything is assigned. Strings are assigned by reference and primitives by value, so nulls
     * and zeros in user replace any earlier values here. Example: a user with consultantId 42 and
     * uid "u1" gives id 42 and uid "u1", while a wlBrandId set earlier through setWlBrandId
     * survives the call.
     */
    public void setData(UserInfoConsultant2 user) {
        this.id = user.getConsultantId();
        this.uid = user.getUid();
        this.wlEntityId = user.getWlEntityId();
        this.wlEntityName = user.getWlEntityName();
        this.wlName = user.getWlName();
        this.name = user.getName();
        this.displayName = user.getDisplayName();
        this.wlLevel = user.getWlLevel();
        this.mobile = user.getMobile();
        this.wlPrivateDomain = user.getWlPrivateDomain();
        this.wlBrandName = user.getWlBrandName();
        this.portrait = user.getPortrait();
        this.wlEntityPortrait = user.getWlEntityPortrait();
        this.wlRelStatus = user.getWlRelStatus();
        this.gender = user.getGender();
        this.email = user.getEmail();
        this.address = user.getAddress();
        this.company = user.getCompany();
        this.social = user.getSocial();
        this.passwdMd5 = user.getPasswdMd5();
        this.salt = user.getSalt();
        this.extra = user.getExtra();
        this.type = user.getType();
        this.dt = user.getDt();
        this.deleted = user.getDeleted();
        this.wlRole = user.getWlRole();
        this.wlLastBuyTime = user.getWlLastBuyTime();
        this.wlOrgId = user.getWlOrgId();
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPasswdMd5(String passwdMd5) {
        this.passwdMd5 = passwdMd5;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWlBrandId(String wlBrandId) {
        this.wlBrandId = wlBrandId;
    }

    public void setWlBrandName(String wlBrandName) {
        this.wlBrandName = wlBrandName;
    }

    public void setWlEntityId(String wlEntityId) {
        this.wlEntityId = wlEntityId;
    }

    public void setWlEntityName(String wlEntityName) {
        this.wlEntityName = wlEntityName;
    }

    public void setWlEntityPortrait(String wlEntityPortrait) {
        this.wlEntityPortrait = wlEntityPortrait;
    }

    public void setWlLastBuyTime(String wlLastBuyTime) {
        this.wlLastBuyTime = wlLastBuyTime;
    }

    public void setWlLevel(String wlLevel) {
        this.wlLevel = wlLevel;
    }

    public void setWlName(String wlName) {
        this.wlName = wlName;
    }

    public void setWlOrgId(String wlOrgId) {
        this.wlOrgId = wlOrgId;
    }

    public void setWlPrivateDomain(String wlPrivateDomain) {
        this.wlPrivateDomain = wlPrivateDomain;
    }

    public void setWlRelStatus(int wlRelStatus) {
        this.wlRelStatus = wlRelStatus;
    }

    public void setWlRole(String wlRole) {
        this.wlRole = wlRole;
    }
}

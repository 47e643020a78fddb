/*
 * Persistable copy of a consultant profile: it extends LitePal's LitePalSupport, so an instance
 * can be saved, updated or deleted as a row of a local table through methods inherited from that
 * base class. Its fields mirror UserInfoConsultant, except that the consultant's id lives in
 * consultantId and there is no wlBrandId. setData fills an instance from a UserInfoConsultant in
 * memory only; writing the row still takes a separate inherited call such as save().
 * UserInfoConsultant.setData copies in the opposite direction.
 */
package com.garrario.module_base.entity.chat;

import org.litepal.crud.LitePalSupport;

public class UserInfoConsultant2 extends LitePalSupport {
    private String address;
    private String company;
    /**
     * Holds UserInfoConsultant.id under another name; setData fills it from getId() and
     * UserInfoConsultant.setData reads it back into id, so the value survives a round trip
     * unchanged.
     */
    private long consultantId;
    /**
     * Int values such as this one, gender, type and wlRelStatus are copied by value without range
     * checks, so any int, zero and negatives included, passes through.
     */
    private int deleted;
    private String displayName;
    private long dt;
    private String email;
    private String extra;
    private int gender;
    private String mobile;
    private String name;
    /**
     * Copied verbatim together with salt by setData; this class neither computes nor checks either
     * value.
     */
    private String passwdMd5;
    private String portrait;
    private String salt;
    private String social;
    private int type;
    private String uid;
    /**
     * No wlBrandId sits beside this field, so a brand id set on a UserInfoConsultant is dropped
     * when copied here, while the brand name is kept.
     */
    private String wlBrandName;
    private String wlEntityId;
    private String wlEntityName;
    private String wlEntityPortrait;
    /**
     * Stored as text and copied verbatim; no conversion to or from the long dt field happens here.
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

    public long getConsultantId() {
        return consultantId;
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
     * Sets the value that UserInfoConsultant.setData later copies into its id field.
     */
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    /**
     * Replaces all 28 fields declared in this class from user; inherited LitePalSupport state is
     * not assigned and nothing is written to storage. user must not be null: user.getId() is the
     * first call and would throw NullPointerException before any field changes. Null Strings and
     * zero numbers in user overwrite existing values rather than being skipped. Example: a user
     * with id 7, uid "c7" and wlBrandId "b1" yields consultantId 7 and uid "c7", and "b1" is not
     * carried over.
     */
    public void setData(UserInfoConsultant user) {
        this.consultantId = user.getId();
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

/*
 * Holds a user profile as plain fields: identity and contact strings, birth and marriage details,
 * education, a free-text introduction, an avatar and a nickname. Each getter returns the last
 * value set with no conversion, so absent data shows as null for strings and 0 for ints.
 */
package com.garrario.module_base.entity;

public class UserInfoBean {

    private String address;//地址
    private String ancestry;//籍贯
    private String birthAddress;//出生地点
    /**
     * The birthday string's format is not checked, and birthdayType is stored separately, so
     * nothing here keeps the two consistent; any parsing happens in callers.
     */
    private String birthday;//生日
    private int birthdayType;//生日类型
    private String deeds;//品行与能力
    /**
     * education, marriage and sex are int codes with no values defined in this class; an unset
     * field reads 0, which callers cannot tell apart from an explicit 0.
     */
    private int education;//学历
    private String introduction;//个人简介
    private int marriage;//婚姻状况
    /**
     * Stored as text like birthday; nothing relates it to marriage, so a status code and a time
     * can disagree.
     */
    private String marriageTime;//结婚时间
    private String mobile;//手机
    private String realName;//真实姓名
    private int sex;//性别
    private String userFrom;//用户来源
    /**
     * userId is a String, not a number, so compare ids with equals rather than ==.
     */
    private String userId;
    /**
     * userImg and userNickName are set independently of realName; no getter falls back from
     * nickname to real name.
     */
    private String userImg;
    private String userNickName;

    public String getAddress() {
        return address;
    }

    public String getAncestry() {
        return ancestry;
    }

    public String getBirthAddress() {
        return birthAddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public String getDeeds() {
        return deeds;
    }

    public int getEducation() {
        return education;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMarriage() {
        return marriage;
    }

    public String getMarriageTime() {
        return marriageTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAncestry(String ancestry) {
        this.ancestry = ancestry;
    }

    public void setBirthAddress(String birthAddress) {
        this.birthAddress = birthAddress;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
    }

    public void setDeeds(String deeds) {
        this.deeds = deeds;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setMarriageTime(String marriageTime) {
        this.marriageTime = marriageTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserFrom(String userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}

package com.garrario.module_shop.entity.param;

/**
 * Request body for registering a store's member card, sent as JSON. The role fields name the
 * staff member the user picked as referrer. userId is filled in just before the request.
 */
public class RegiseterVipCardParam {
    private String userId;
    private String storeId;
    private String firstName;
    private String lastName;
    private String sex;
    private String birthday;
    private String telephone;
    private String email;
    private String userImg;
    private String userNickName;
    private String roleId;
    private String roleUserId;
    private String roleUserName;
    private String roleTelephone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleUserId(String roleUserId) {
        this.roleUserId = roleUserId;
    }

    public void setRoleUserName(String roleUserName) {
        this.roleUserName = roleUserName;
    }

    public void setRoleTelephone(String roleTelephone) {
        this.roleTelephone = roleTelephone;
    }
}

package com.garrario.module_home.entity.enterprise;

/**
 * The user's profile sent along with a join request, so the content publishing side gets the same
 * user information. sex uses the user profile's code.
 */
public class UserInfoSynchronizeBo {
    private String userId;
    private String realName;
    private String userNickName;
    private String userImg;
    private String telephone;
    private String birthday;
    private int sex;
    private String imBack;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImBack(String imBack) {
        this.imBack = imBack;
    }
}

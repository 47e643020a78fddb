package com.garrario.module_base.entity.chat;

/**
 * A consultant the user can chat with.
 */
public class NewConsultantInfo {
    private String userId;
    private String userName;
    /**
     * Avatar URL.
     */
    private String userImg;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }
}

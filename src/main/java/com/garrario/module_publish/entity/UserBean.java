package com.garrario.module_publish.entity;

/**
 * A user who liked an article or a moment: name and head picture.
 */
public class UserBean {
    private String userName;
    private String headPicture;

    public String getUserName() {
        return userName;
    }

    public String getHeadPicture() {
        return headPicture;
    }
}

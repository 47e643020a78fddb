package com.garrario.module_sign.data.pojo;

/**
 * Accessor names do not match the fields: getToken/setToken read and write pribevelToken, and
 * getIm_token/setIm_token use imToken. Keep each pair consistent when renaming, since any mapping
 * by property name follows the accessors.
 */
public class LoginBean {

    private String userId;
    private String pribevelToken;
    private String imToken;
    private String permit;
    private boolean interest;
    private String yznImToken;

    public String getIm_token() {
        return imToken;
    }

    public String getPermit() {
        return permit;
    }

    public String getToken() {
        return pribevelToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getYznImToken() {
        return yznImToken;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setIm_token(String imToken) {
        this.imToken = imToken;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public void setToken(String pribevelToken) {
        this.pribevelToken = pribevelToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYznImToken(String yznImToken) {
        this.yznImToken = yznImToken;
    }
}

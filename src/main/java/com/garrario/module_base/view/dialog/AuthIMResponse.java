/*
 * Holds an instant-messaging authorization result, a token and a user id, each read and written
 * through a plain getter and setter with no checks, so either may be null.
 */
package com.garrario.module_base.view.dialog;

public class AuthIMResponse {

    /**
     * 授权token
     */
    private String imToken;
    /**
     * 用户Id
     */
    private String userId;

    public String getImToken() {
        return imToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

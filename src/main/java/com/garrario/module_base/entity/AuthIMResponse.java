/*
 * Carries an IM token and a user id from one response. Both strings are stored and returned as
 * given, with no checks.
 */
package com.garrario.module_base.entity;

/**
 * <p>文件描述：获取 IM token 响应体<p>
 */
public class AuthIMResponse {

    private String imToken;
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

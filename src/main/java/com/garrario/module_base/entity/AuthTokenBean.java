package com.garrario.module_base.entity;

/*
 * @描述       认证 token 实体类
 */
public class AuthTokenBean {
    /**
     * Holds the one token value; null until setPribevelToken is called.
     */
    private String pribevelToken;

    public String getPribevelToken() {
        return pribevelToken;
    }

    public void setPribevelToken(String pribevelToken) {
        this.pribevelToken = pribevelToken;
    }
}

/*
 * Carries the phone number, verification code, platform and client id for a code-based login,
 * filled through setters before the request is sent.
 */
package com.garrario.module_sign.data.pojo;

public class LoginRequest {
    private final int loginType=2;
    private String telephone; //手机号
    private String verifyCode;         //验证码
    private String platform;
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    /**
     * Accessor names differ from fields: getCode/setCode use verifyCode and getMobile/setMobile
     * use telephone, so keep each pair consistent when renaming.
     */
    public String getCode() {
        return verifyCode;
    }

    public String getPlatform() {
        return platform;
    }

    public String getMobile() {
        return telephone;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMobile(String telephone) {
        this.telephone = telephone;
    }
}

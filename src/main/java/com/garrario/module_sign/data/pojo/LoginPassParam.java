package com.garrario.module_sign.data.pojo;

/**
 * Request body for logging in with phone and password, sent as JSON. platform "2" is this app;
 * encrypt "1" says pass is RSA encrypted.
 */
public class LoginPassParam {
    private String mobile;
    private String pass;
    private String platform;
    private String clientId;
    private String encrypt;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}

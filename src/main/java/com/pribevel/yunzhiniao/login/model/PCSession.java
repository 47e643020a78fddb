/*
 * Mutable holder for one session record: token, expiry value, platform code, device name and
 * status. Each is exposed through a plain getter and setter, with no validation or defaults.
 */
package com.pribevel.yunzhiniao.login.model;

public class PCSession {
    private String token;
    /**
     * Stored and returned as a long exactly as set. The class applies no unit or comparison to it,
     * so callers decide what it means.
     */
    private long expired;
    private int platform;
    private String device_name;
    private int status;

    public String getDevice_name() {
        return device_name;
    }

    public long getExpired() {
        return expired;
    }

    public int getPlatform() {
        return platform;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

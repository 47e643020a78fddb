/*
 * Holds two boolean account flags, logOuting and setPwd, both false until set; setSetPwd is the
 * setter of setPwd.
 */
package com.garrario.module_me.entity;

public class UserAccountBean {

    private boolean logOuting;
    private boolean setPwd;


    public boolean isLogOuting() {
        return logOuting;
    }

    public boolean isSetPwd() {
        return setPwd;
    }

    public void setLogOuting(boolean logOuting) {
        this.logOuting = logOuting;
    }

    public void setSetPwd(boolean setPwd) {
        this.setPwd = setPwd;
    }
}

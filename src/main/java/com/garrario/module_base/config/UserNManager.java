/*
 * Holds the signed-in user's session in one process-wide instance created lazily by the Holder
 * class. The constructor restores userId, token, phone and the interest flag from SPUtils storage.
 * The setters for those four values, and for the IM token, write to storage as well as to memory.
 * Every other field lives only in memory and starts at its default on each launch. outLogin clears
 * the session through the same setters, so the stored phone, token and userId are overwritten too.
 */
package com.garrario.module_base.config;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.UserSectionBean;

public class UserNManager {
    private String userId;
    private String token;
    /**
     * 手机号
     */
    private String phone;
    private boolean isInterested;
    /**
     * -1 marks "no organisation"; outLogin puts this same value back.
     */
    private long orgId = -1;

    private long communityId;
    private String communityName;
    private long localOrgId = -1;
    private String localOrgName;

    private String imToken;
    /**
     * 用户登录初始信息
     */
    private UserInfoBean userInfoBean;
    /**
     * Static, unlike the other fields, yet only read and written through the instance methods
     * isIsLocalOrg and setIsLocalOrg.
     */
    private static boolean isLocalOrg;
    private String type;
    private boolean isManage;
    private boolean localManage;

    /**
     * Runs once, when Holder is first initialised. It reads only the four keys that setUserId,
     * setToken, setPhone and setInterested write.
     */
    private UserNManager() {
        userId = SPUtils.getInstance().getString("userId");
        token = SPUtils.getInstance().getString("token");
        phone = SPUtils.getInstance().getString("phone");
        isInterested = SPUtils.getInstance().getBoolean("isInterested", false);
    }

    /**
     * Java initialises a class only on first use, and does so once under the JVM's class-init
     * lock. The single instance is therefore built on the first getUserNManager call without
     * explicit locking.
     */
    private static final class Holder {
        private static final UserNManager USERNMANAGER = new UserNManager();
    }

    public static UserNManager getUserNManager() {
        return Holder.USERNMANAGER;
    }



    public long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getImToken() {
        return imToken;
    }

    public long getLocalOrgId() {
        return localOrgId;
    }

    public String getLocalOrgName() {
        return localOrgName;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isIsLocalOrg() {
        return isLocalOrg;
    }

    public boolean isInterested() {
        return isInterested;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * Going through setPhone, setToken and setUserId also overwrites their stored copies with
     * empty strings. isInterested, imToken, isManage, localManage and userSectionBean are left as
     * they are.
     */
    public void outLogin() {
        setType("");
        setIsLocalOrg(false);
        setCommunityId(-1);
        setCommunityName("");
        setOrgId(-1);
        setLocalOrgId(-1);
        setLocalOrgName("");
        setPhone("");
        setToken("");
        setUserId("");
        userInfoBean = null;
    }


    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Written under the key "im_token". The in-memory copy starts null each launch until this is
     * called.
     */
    public void setImToken(String imToken) {
        SPUtils.getInstance().put("im_token", imToken);
        this.imToken = imToken;
    }

    public void setInterested(boolean isInterested) {
        SPUtils.getInstance().put("isInterested", isInterested);
        this.isInterested = isInterested;
    }

    public void setIsLocalOrg(boolean isLocalOrg) {
        UserNManager.isLocalOrg = isLocalOrg;
    }

    public void setLocalOrgId(long localOrgId) {
        this.localOrgId = localOrgId;
    }

    public void setLocalOrgName(String localOrgName) {
        this.localOrgName = localOrgName;
    }


    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put("phone", phone);
        this.phone = phone;
    }

    public void setToken(String token) {
        SPUtils.getInstance().put("token", token);
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        SPUtils.getInstance().put("userId", userId);
        this.userId = userId;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public boolean isLocalManage() {
        return localManage;
    }

    public void setLocalManage(boolean localManage) {
        this.localManage = localManage;
    }

    public boolean isManage() {
        return isManage;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    /**
     * Held only in memory, like userInfoBean, and not touched by outLogin.
     */
    private UserSectionBean userSectionBean;

    public UserSectionBean getUserSectionBean() {
        return userSectionBean;
    }

    public void setUserSectionBean(UserSectionBean userSectionBean) {
        this.userSectionBean = userSectionBean;
    }


}

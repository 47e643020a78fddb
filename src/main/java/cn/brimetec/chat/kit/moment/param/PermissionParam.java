/*
 * Carries one user's visibility settings toward another user, covering phone number, moments and
 * community, as the body of MomentApi.requestPermissionSet, which answers with a UserInfo. All
 * five fields are plain strings with getters and setters. Nothing here checks values or fills in
 * defaults, so any field left unset stays null.
 */
package cn.brimetec.chat.kit.moment.param;

public class PermissionParam {
    private String mid;      //当前操作用户的id
    private String uid;      //对方id
    private String phoneBlock;      //是否允许看手机号
    private String momentBlock;     //是否允许看朋友圈
    private String communityBlock;      //是否允许看社区

    public String getMid() {
        return mid;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneBlock() {
        return phoneBlock;
    }

    public String getMomentBlock() {
        return momentBlock;
    }

    public String getCommunityBlock() {
        return communityBlock;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPhoneBlock(String phoneBlock) {
        this.phoneBlock = phoneBlock;
    }

    public void setMomentBlock(String momentBlock) {
        this.momentBlock = momentBlock;
    }

    public void setCommunityBlock(String communityBlock) {
        this.communityBlock = communityBlock;
    }
}

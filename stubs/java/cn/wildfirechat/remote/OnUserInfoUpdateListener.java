/*
 * Stand-in for the WildfireChat IM client SDK: told, on the main thread, which users' profiles
 * changed.
 */
package cn.wildfirechat.remote;

import cn.wildfirechat.model.UserInfo;

import java.util.List;

public interface OnUserInfoUpdateListener {
    void onUserInfoUpdate(List<UserInfo> userInfos);
}

/*
 * Stores at most one pending "notify once" task in SPUtils under a single key, as
 * "roleType:way:flag". appendNotifyTask overwrites any earlier task with flag "0". needNotify
 * returns true only for a task whose role type and way match and whose flag is not "1", and it
 * rewrites the flag to "1" so the same task never reports again.
 */
package com.garrario.module_home.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class NotifyJoinUtil {
    public static final String KEY_JOIN_ORG_APPEND_NOTIFY = "KEY_JOIN_ORG_APPEND_TOAST";
    public static final String NOT_YET_NOTIFY = "0";        // 没有提示
    public static final String ALREADY_NOTIFIED = "1";      // 已经提示 , 终止任务
    public static final String SPLIT = ":";

    /**
     * 记录一条待提示的任务
     */
    public static void appendNotifyTask(String roleType, String way) {
        // 拼接
        StringBuffer sb = new StringBuffer();
        // For role r and way w the stored value is "r:w:0"; a ':' inside either argument would
        // shift the fields when needNotify splits the value.
        sb.append(roleType).append(SPLIT);
        sb.append(way).append(SPLIT);
        sb.append(NOT_YET_NOTIFY);
        SPUtils.getInstance().put(KEY_JOIN_ORG_APPEND_NOTIFY, sb.toString());
    }

    /**
     * 是否需要提示 , 需要时终止任务
     */
    public static boolean needNotify(String argRoleType, String way) {
        String notifyInfo = SPUtils.getInstance().getString(KEY_JOIN_ORG_APPEND_NOTIFY, "");
        if (TextUtils.isEmpty(notifyInfo)) return false;
        String[] split = notifyInfo.split(SPLIT);
        if (split.length < 2) return false;     // 脏数据 , 无需处理
        String roleType = split[0];
        String recall = split[1];
        // A value with only two parts has an empty flag, which counts as not yet notified.
        String flag = split.length > 2 ? split[2] : "";
        boolean alreadyNotify = flag.equals(ALREADY_NOTIFIED);
        if (alreadyNotify) return false;        // 已经提示过了 , 无需提示
        if (!argRoleType.equals(roleType)) return false;
        if (!way.equals(recall)) return false;
        // The flag is written as "1" before returning true, so a second call with the same
        // arguments returns false.
        terminateNotifyTask(argRoleType, way);   // 任务终止
        return true;
    }


    private static void terminateNotifyTask(String roleType, String way) {
        // 保存到 SharePreference 里面
        // 拼接
        StringBuffer sb = new StringBuffer();
        sb.append(roleType).append(SPLIT);
        sb.append(way).append(SPLIT);
        sb.append(ALREADY_NOTIFIED);
        SPUtils.getInstance().put(KEY_JOIN_ORG_APPEND_NOTIFY, sb.toString());
    }


}

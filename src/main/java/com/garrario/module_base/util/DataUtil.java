/*
 * Small data helpers: a test on a share-validity code, a string-array resource returned as a list,
 * the millisecond gap between an expiry time and now, and JSON parsing of user extra info.
 */
package com.garrario.module_base.util;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garrario.module_base.entity.chat.UserExtraBean;

import java.util.Arrays;
import java.util.List;

public class DataUtil {

    //是否为0 0-仅三天可见 1-长期可见
    public static boolean isHad(String shareEffectiveTime) {
        if (shareEffectiveTime == null) return false;
        if (shareEffectiveTime.equals("0")) {
            return true;
        }
        return false;
    }

    public static List<String> getStrings(Context context, int resourcesId) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // elements throws.
        return Arrays.asList(context.getResources().getStringArray(resourcesId));
    }


    //缓存时间超过当前时间 单位毫秒
    public static long getDeltaTime(String expires) {
        //获取当前时间
        String currentTime = TimeUtils.getNowString();
        // Both strings are parsed with the library's default time pattern, so expires must use
        // that pattern. A positive result means the expiry is still ahead.
        long delta = TimeUtils.string2Millis(expires) - TimeUtils.string2Millis(currentTime);
        return delta;
    }

    public static UserExtraBean getUserExtra(String userExtra) {
        UserExtraBean extraBean = GsonUtils.fromJson(userExtra, UserExtraBean.class);
        return extraBean;
    }

}

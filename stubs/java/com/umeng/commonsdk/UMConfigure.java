/*
 * Stand-in for Umeng's statistics SDK (com.umeng.umsdk:common), a statistics service that isn't
 * here (its served jar doesn't load on the JVM): starting it does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

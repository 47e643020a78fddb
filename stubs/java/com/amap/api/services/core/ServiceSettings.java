/*
 * Stand-in for AMap search's ServiceSettings (com.amap.api:search, served): the SDK's privacy
 * calls. As the SDK does, the search stand-ins beside it refuse to start until the app has said
 * that its terms, naming AMap, were shown and agreed to.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static boolean shown;
    private static boolean agreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    /** Throws the SDK's refusal unless both privacy calls were made. */
    public static synchronized void checkPrivacy() throws AMapException {
        if (!shown || !agreed) {
            throw new AMapException("确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree");
        }
    }
}

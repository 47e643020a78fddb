/*
 * Stand-in for the app's native library (library_util), whose JNI code isn't in the tree: it holds
 * the app id and the request-signing key. Here both come from settings (system properties
 * "app.appId" and "app.secretKey"), empty when unset.
 */
package com.pribevel.library_util;

public class NativeLib {

    private static final NativeLib INSTANCE = new NativeLib();

    public static NativeLib getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return System.getProperty("app.appId", "");
    }

    public String getSecretKey() {
        return System.getProperty("app.secretKey", "");
    }
}

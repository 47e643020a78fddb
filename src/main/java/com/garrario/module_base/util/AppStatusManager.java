/*
 * Keeps one process-wide app status integer, which stays -1 until it is set.
 */
package com.garrario.module_base.util;

public class AppStatusManager {
    public static int appStatus = -1;
    public static AppStatusManager appStatusManager;

    private AppStatusManager() {
    }

    /**
     * Creates the instance on the first call without locking. The status accessors are static and
     * never need the instance.
     */
    public static AppStatusManager getInstance() {
        if (appStatusManager == null)
            appStatusManager = new AppStatusManager();
        return appStatusManager;
    }

    public static int getAppStatus() {
        return appStatus;
    }

    public static void setAppStatus(int appStatus) {
        AppStatusManager.appStatus = appStatus;
    }
}

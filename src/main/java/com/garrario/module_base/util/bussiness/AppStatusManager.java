/*
 * Holds one process-wide integer status in a static field that starts at -1 until setAppStatus is
 * called; getInstance lazily creates an unsynchronized singleton that carries no state of its own.
 */
package com.garrario.module_base.util.bussiness;

public class AppStatusManager {
    public static int appStatus = -1;
    public static AppStatusManager appStatusManager;

    private AppStatusManager() {

    }

    public static int getAppStatus() {
        return appStatus;
    }

    public static AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }

    public static void setAppStatus(int appStatus) {
        AppStatusManager.appStatus = appStatus;
    }
}

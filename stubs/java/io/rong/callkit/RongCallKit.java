// Stand-in for the RongCloud call UI kit (audio/video calls are a device/server service, not run
// here): keeps the activities a finished call returns to.
package io.rong.callkit;

public class RongCallKit {

    private static String[] mainPageActivityClass;

    public static void setMainPageActivityClass(String[] className) {
        mainPageActivityClass = className;
    }
}

// Stand-in for the RongCloud push client (vendor push is a server service, not run here): keeps
// the notification-open events it is told about.
package io.rong.push;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class RongPushClient {

    private static final List<Intent> recordedHWEvents = new ArrayList<>();

    /** Records that the user opened a Huawei notification carried by this intent. */
    public static void recordHWNotificationEvent(Intent intent) {
        synchronized (recordedHWEvents) {
            recordedHWEvents.add(intent);
        }
    }
}

/*
 * Stand-in for the WildfireChat push integration: what the app does with a push that reached the
 * device. No push service runs here, so nothing delivers one on its own.
 */
package cn.wildfirechat.push;

import android.content.Context;

public abstract class PushMessageHandler {

    public abstract void handleIMPushMessage(Context context, AndroidPushMessage pushMessage, PushService.PushServiceType serviceType);

    public abstract void handlePushMessageData(Context context, String content);
}

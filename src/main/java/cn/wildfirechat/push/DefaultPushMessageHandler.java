/*
 * On an IM push, this broadcasts the push message to receivers in the app's own package and then
 * asks ChatManager to force a connection; raw push data is ignored.
 */
package cn.wildfirechat.push;

import android.content.Context;
import android.content.Intent;

import cn.wildfirechat.remote.ChatManager;

class DefaultPushMessageHandler extends PushMessageHandler {
    @Override
    public void handleIMPushMessage(Context context, AndroidPushMessage pushMessage, PushService.PushServiceType serviceType) {
        Intent intent = new Intent();
        intent.setAction("cn.wildfilechat.push");
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("pushMessage", pushMessage);
        context.sendBroadcast(intent);
        ChatManager.Instance().forceConnect();
    }

    @Override
    public void handlePushMessageData(Context context, String content) {

    }
}

/*
 * Receives in-process local broadcasts that carry a URL and passes that URL to ParseWebHTML to
 * build a briefing. init registers a receiver for the clip action. After that, onReceive reads the
 * "url" extra from each matching broadcast and calls makeBriefing.
 */
package com.garrario.module_base.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrario.module_base.web.ParseWebHTML;

public class ClipReceiver extends BroadcastReceiver {

    public static final String ACTION_CLIP = "com.pribevel.clip";

    /**
     * Each call registers a new receiver, so after two calls every clip broadcast is handled
     * twice.
     */
    public static void init(Context context){
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        ClipReceiver clipReceiver = new ClipReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CLIP);
        instance.registerReceiver(clipReceiver,intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("TAG","接收到复制广播");
        if (ACTION_CLIP.equals(action)){
            String url = intent.getStringExtra("url");
            ParseWebHTML parseWebHTML = ParseWebHTML.getInstance(url);
            parseWebHTML.makeBriefing();
        }
    }
}

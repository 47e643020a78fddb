package com.garrario.module_base.service;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_base.util.bussiness.RegisterClipEvents;
import com.garrario.module_base.util.bussiness.WebUtils;

import java.util.regex.Matcher;

/**
 * Started service that checks the clipboard every 4 seconds on its own thread and looks for a clip
 * whose whole text is one URL.
 */
public class CommonService extends Service {
    private Context context;
    private boolean stop_state = false;//通过此变量控制轮询线程一直在监听剪切板状态

    public static void start(Context context) {
        context.startService(new Intent(context, CommonService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("onBind----");
        // Binding is not supported, so the service can only be started, as start() does.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        System.out.println("onCreate----");
        /**
         * 监听剪切板
         */
        RegisterClipEvents.getInstance(getApplicationContext()).reg();
        /**
         * 轮询剪切板内容并匹配URL
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs until stop_state is true. An interrupted sleep is only logged, and
                // the loop goes on.
                while (!stop_state) {
                    try {
                        Thread.sleep(4000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClipboardManager cm = RegisterClipEvents.getInstance(context).getmClipboardManager();
                    if (cm.getPrimaryClip() != null) {
                        CharSequence content;
                        if (cm.getPrimaryClip().getItemAt(0) != null
                                && cm.getPrimaryClip().getItemAt(0).getText() != null) {
                            content = cm.getPrimaryClip().getItemAt(0).getText();
                        } else {
                            // A missing item or a non-text item becomes the literal "null", so the
                            // matcher never gets null input.
                            content = "null";
                        }
                        Log.d("TAG", "复制信息：" + cm.getPrimaryClip().getItemCount());

                        Matcher matchers = WebUtils.WEB_URL.matcher(content);
                        while (matchers.find()) {
                            String url = matchers.group(); //获取有效的URL
                            if (content.equals(url)) {
                                String CLIP_ACTION = "com.pribevel.clip";
                                Intent intent = new Intent(CLIP_ACTION);
                                intent.setAction(CLIP_ACTION);
                                intent.putExtra("url", url);
                                Log.d("TAG", "URL：" + content);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        System.out.println("onDestroy----");
        super.onDestroy();
        // While polling is still wanted, the service starts itself again when destroyed. The
        // clipboard listener is removed only on the stop path.
        if (stop_state) {
            RegisterClipEvents.getInstance(this).unReg();
            stopSelf();
        } else
            startService(new Intent(this, CommonService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand----");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Runs when the user removes the app's task.
        AppStatusManager.getInstance();
        AppStatusManager.setAppStatus(-1);
        Toast.makeText(this, "App要退出了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("onUnbind----");
        return super.onUnbind(intent);
    }
}

package app.shop.web;

import a.h.a.a.i_2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    public DialogDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activity = (Activity) this.context;
        if (activity != null) {
            long currentTime = SystemClock.elapsedRealtime();
            // 距上次关闭超过500毫秒时才处理
            if (Math.abs(currentTime - i_2.a_5) > 500)
                if (i_2.c(activity.getWindow()) > 0) {
                    i_2.g();
                }
            i_2.a_5 = currentTime;
        }
    }
}

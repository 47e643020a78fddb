/*
 * Hides the soft keyboard by a toggle whenever a dialog closes, using the activity it was given.
 * The context must be an Activity, because any other type fails the cast on dismiss.
 */
package app.shop.web;

import com.blankj.utilcode.util.KeyboardUtils;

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
            // 距上次关闭超过500毫秒时才处理
            KeyboardUtils.hideSoftInputByToggle(activity);
        }
    }
}

/*
 * Each time the observed value changes, shows a tips dialog saying the room is closing now; its
 * single confirm action finishes the activity.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingCloseDialogObserver implements Observer {
    public final LivingActivity activity;

    public LivingCloseDialogObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LivingActivity activity = this.activity;
        // The title and button strings come from one R class and the message string from another,
        // so each resource must exist in the class it is read from.
        CommonUtils.showDialog(activity, activity.getString(R.string.warm_tips),
                activity.getString(com.pribevel.yunzhiniao.R.string.live_room_close_right_now),
                activity.getString(R.string.i_see), "", () -> activity.finish());
    }
}

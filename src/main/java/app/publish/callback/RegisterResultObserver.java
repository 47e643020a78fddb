/*
 * Closes the registration screen once a result arrives. It shows a success toast, finishes the
 * screen, and posts a refresh_act_detail event.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.activity.act.ActivityRegisterActivity;

public final class RegisterResultObserver implements Observer {
    public final ActivityRegisterActivity activity;

    public RegisterResultObserver (ActivityRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        // The result must be a String, because it becomes the event's payload.
        String value = (String) result;
        activity.shortToast(R.string.publish_register_succss);
        activity.finish();
        activity.postEvent("refresh_act_detail", value);
    }
}

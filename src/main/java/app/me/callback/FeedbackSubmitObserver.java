/*
 * On a submit result, closes the loading dialog, shows a short success toast and finishes the
 * feedback activity. The delivered string is not read, so any value, null included, ends the
 * screen.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.AdviceFeedbackActivity;

public final class FeedbackSubmitObserver implements Observer<String> {

    public final AdviceFeedbackActivity activity;

    public FeedbackSubmitObserver(AdviceFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable String data) {
        activity.dismissLoadingDialog();
        ToastUtils.showShort("提交成功");
        activity.finish();
    }
}

/*
 * Finishes a report submission: the loading dialog is dismissed for any result, and only when the
 * emitted Boolean is true does it show a short toast and close ReportPersonActivity; on false the
 * user stays on the form.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.ReportPersonActivity;

public final class ReportSubmitObserver implements Observer {
    public final ReportPersonActivity activity;

    public ReportSubmitObserver(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean success = (Boolean) o;
        activity.getMiniLoadingDialog().dismiss();
        if (success) {
            ToastUtils.showShort("\u63d0\u4ea4\u6210\u529f");
            activity.finish();
        }
    }
}

/*
 * Closes ReportPersonActivity's mini loading dialog each time the observed LiveData emits,
 * whatever the value, so the dialog does not stay open after the request it covers.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.ReportPersonActivity;

public final class ReportLoadingObserver implements Observer {
    public final ReportPersonActivity activity;

    public ReportLoadingObserver(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.getMiniLoadingDialog().dismiss();
    }
}

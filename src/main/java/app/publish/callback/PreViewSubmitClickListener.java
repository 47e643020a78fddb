/*
 * Submits the previewed activity when the preview screen's submit button is clicked, handing the
 * view model the preview parameter and its host.
 */
package app.publish.callback;

import android.view.View;

import com.garrario.module_publish.activity.act.ActivityPreViewActivity;

public final class PreViewSubmitClickListener implements View.OnClickListener {
    public final ActivityPreViewActivity activity;

    public PreViewSubmitClickListener (ActivityPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        // Both arguments come from the same activity.parameter object.
        activity.viewModel.publishActivity(activity.parameter.getHost(), activity.parameter);
    }
}

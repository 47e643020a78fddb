package app.publish.callback;

import android.view.View;

import com.garrario.module_publish.activity.act.WonderfulPreViewActivity;

public final class WonderfulPreViewClickListener implements View.OnClickListener {
    public final WonderfulPreViewActivity activity;

    public WonderfulPreViewClickListener (WonderfulPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        // publishReview takes the parameter alone, with no separate host argument as in the
        // activity preview.
        activity.viewModel.publishReview(activity.parameter);
    }
}

/*
 * Moves the review preview screen on to PublishSuccessActivity once the submit result emits. The
 * value is ignored, so every emission counts as success.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.PublishSuccessActivity;
import com.garrario.module_publish.activity.act.WonderfulPreViewActivity;

public final class WonderfulPreViewSuccessObserver implements Observer {
    public final WonderfulPreViewActivity activity;

    public WonderfulPreViewSuccessObserver (WonderfulPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        this.activity.startActivity(PublishSuccessActivity.class, true);
    }
}

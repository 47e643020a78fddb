/*
 * Moves the review publish screen on to PublishSuccessActivity once the publish result emits. The
 * value is ignored, so every emission counts as success.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.PublishSuccessActivity;
import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public final class WonderfulPublishSuccessObserver implements Observer {
    public final WonderfulPublishActivity activity;

    public WonderfulPublishSuccessObserver (WonderfulPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        this.activity.startActivity(PublishSuccessActivity.class, true);
    }
}

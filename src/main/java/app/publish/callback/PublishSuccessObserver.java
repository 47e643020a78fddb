/*
 * Leaves the publish screen for PublishSuccessActivity as soon as the publish result emits. The
 * value is ignored, so every emission is treated as success.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.ActivityPublishActivity;
import com.garrario.module_publish.activity.act.PublishSuccessActivity;

public final class PublishSuccessObserver implements Observer {
    public final ActivityPublishActivity activity;

    public PublishSuccessObserver (ActivityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        this.activity.startActivity(PublishSuccessActivity.class, true);
    }
}

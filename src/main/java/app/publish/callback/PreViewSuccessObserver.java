/*
 * Moves the preview screen on to PublishSuccessActivity once the publish result arrives. The
 * emitted value is never read, so every emission counts as success.
 */
package app.publish.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.act.ActivityPreViewActivity;
import com.garrario.module_publish.activity.act.PublishSuccessActivity;

public final class PreViewSuccessObserver implements Observer {
    public final ActivityPreViewActivity activity;

    public PreViewSuccessObserver (ActivityPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object result) {
        this.activity.startActivity(PublishSuccessActivity.class, true);
    }
}

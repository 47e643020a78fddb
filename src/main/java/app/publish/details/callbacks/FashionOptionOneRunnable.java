/*
 * Calls updateInteraction with "1" for the position captured at construction, so each instance
 * always targets the same item.
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionOptionOneRunnable implements Runnable {
    public final FashionDetailActivity activity;

    public FashionOptionOneRunnable(FashionDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public final int position;

    @Override
    public final void run() {
        activity.updateInteraction(position, "1");
    }
}
